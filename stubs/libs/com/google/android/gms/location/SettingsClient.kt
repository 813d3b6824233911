// Stand-in for Play services location (com.google.android.gms.location): the location settings check, which passes here.
package com.google.android.gms.location

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor() {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Tasks.forResult(LocationSettingsResponse(request))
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
