package com.dormeria.ui.screens.permissions

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import io.reactivex.Completable

/** Checks whether the device's location settings allow the app's location requests. */
interface SettingsClientWrapper {
    /** Fails with the settings client's ApiException when they do not. */
    fun checkSettings(activity: FragmentActivity): Completable
}

class SettingsClientWrapperImpl(
    private val locationRequest: LocationRequest,
    private val settingsClient: SettingsClient,
) : SettingsClientWrapper {

    /** The listeners are bound to the activity, so they are dropped when it stops. */
    override fun checkSettings(activity: FragmentActivity): Completable = Completable.create { emitter ->
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        settingsClient.checkLocationSettings(request)
            .addOnSuccessListener(activity) { emitter.onComplete() }
            .addOnFailureListener(activity) { emitter.tryOnError(it) }
    }
}
