package com.dormeria.ui.screens.strategies

import android.app.Activity
import android.app.Dialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.utils.extensions.openUrl
import java.lang.ref.WeakReference

/**
 * What happens when the backend no longer serves this app version. A screen may turn it off while
 * it is on top.
 */
sealed class OutDatedVersionStrategy {

    abstract fun showAppVersionOutdatedDialog(activity: Activity, message: String?, distributionUrl: String?)

    /**
     * The dialog cannot be dismissed: the app is of no use until it is updated.
     */
    object Enabled : OutDatedVersionStrategy() {
        /**
         * The dialog shown last: several refused calls in a row show it once on an activity. A
         * destroyed activity's dialog still counts as showing, so it is asked for its activity.
         */
        private var shown = WeakReference<Dialog>(null)

        override fun showAppVersionOutdatedDialog(activity: Activity, message: String?, distributionUrl: String?) {
            if (shown.get()?.let { it.ownerActivity === activity && it.isShowing } == true) return
            shown = MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.app_version_outdated_title)
                .setMessage(message ?: activity.getString(R.string.app_version_outdated_message))
                .setCancelable(false)
                .apply {
                    distributionUrl?.let { url ->
                        setPositiveButton(R.string.app_version_outdated_update) { _, _ -> activity.openUrl(url) }
                    }
                }
                .show()
                .apply { setOwnerActivity(activity) }
                .let { WeakReference<Dialog>(it) }
        }
    }

    object Disabled : OutDatedVersionStrategy() {
        override fun showAppVersionOutdatedDialog(activity: Activity, message: String?, distributionUrl: String?) = Unit
    }
}
