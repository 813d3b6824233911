package com.dormeria.ui.screens.strategies

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

internal const val PROVIDER_UPDATE_REQUEST_CODE = 509

/**
 * Keeps the security provider (TLS) of Google Play services up to date.
 */
sealed class GoogleProviderUpdateStrategy {

    abstract fun checkForUpdates(activity: Activity)

    /**
     * Called when the user comes back from the Play services dialog, so the next check runs again.
     */
    abstract fun retry()

    /**
     * Checks once per process; when the update fails in a way the user can fix, a Play services
     * dialog is shown whose result comes back with request code 509.
     */
    object Enabled : GoogleProviderUpdateStrategy() {

        private var checkPending = true

        override fun checkForUpdates(activity: Activity) {
            if (!checkPending) return
            checkPending = false
            ProviderInstaller.installIfNeededAsync(
                activity,
                object : ProviderInstaller.ProviderInstallListener {
                    override fun onProviderInstalled() = Unit

                    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                        val availability = GoogleApiAvailability.getInstance()
                        if (availability.isUserResolvableError(errorCode)) {
                            availability.showErrorDialogFragment(activity, errorCode, PROVIDER_UPDATE_REQUEST_CODE)
                        }
                    }
                },
            )
        }

        override fun retry() {
            checkPending = true
        }
    }
}
