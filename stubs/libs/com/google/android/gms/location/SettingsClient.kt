// Stand-in for Play services location (com.google.android.gms.location): the location settings check, answered from Android's LocationManager.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The settings satisfy a request when location is switched on and the provider that serves its
 * priority is enabled (GPS for high accuracy, else the network). Otherwise the check fails with a
 * resolution that opens the system's location settings.
 */
class SettingsClient internal constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val satisfied = LocationManagerCompat.isLocationEnabled(locationManager) && request.requests.all { serves(it.priority) }
        if (satisfied) return Tasks.forResult(LocationSettingsResponse(request))
        val resolution = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE,
        )
        val status = Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied.", resolution)
        return Tasks.forException(ResolvableApiException(status))
    }

    private fun serves(priority: Int) = locationManager.isProviderEnabled(
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER,
    )
}

class LocationSettingsRequest private constructor(internal val requests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

/** The settings satisfy [request]. */
class LocationSettingsResponse internal constructor(internal val request: LocationSettingsRequest)

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = 6
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}
