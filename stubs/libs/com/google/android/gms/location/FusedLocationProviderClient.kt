// Stand-in for Play services location (com.google.android.gms.location): locations from Android's LocationManager.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Asks the enabled GPS and network providers (network only, unless high accuracy is requested).
 * Needs the location permission, as the real client.
 */
class FusedLocationProviderClient internal constructor(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        removeLocationUpdates(callback)
        var lastDelivery: Long? = null
        // The providers together deliver no more often than the fastest interval.
        val listener = LocationListener { location ->
            val now = SystemClock.elapsedRealtime()
            if (lastDelivery?.let { now - it < request.fastestInterval } != true) {
                lastDelivery = now
                callback.onLocationResult(LocationResult(listOf(location)))
            }
        }
        listeners[callback] = listener
        providers(request.priority).forEach {
            locationManager.requestLocationUpdates(it, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private fun providers(priority: Int) =
        (if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER) else listOf(LocationManager.NETWORK_PROVIDER))
            .filter { locationManager.isProviderEnabled(it) }
}
