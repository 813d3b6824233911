// Stand-in for Play services location (com.google.android.gms.location): receives location updates.
package com.google.android.gms.location

import android.location.Location

abstract class LocationCallback {
    abstract fun onLocationResult(result: LocationResult)
}

/** The locations of one update, oldest first. */
class LocationResult internal constructor(private val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}
