package com.dormeria.lib.location

import android.annotation.SuppressLint
import android.os.Looper
import com.dormeria.domain.map.models.Point
import com.dormeria.lib.location.actions.GetLocationPermissionAction
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

/**
 * The user's position from the fused location client, updated as the request says. Updates are
 * requested only while the location permission is granted.
 */
class MyLocationProvider(
    private val getLocationPermissionAction: GetLocationPermissionAction,
    private val locationClient: FusedLocationProviderClient,
    private val request: LocationRequest,
) {

    /** Every new position while subscribed; nothing while the permission is missing. */
    fun locations(): Observable<Point> =
        getLocationPermissionAction().asObservable()
            .distinctUntilChanged()
            .switchMap { granted -> if (granted) locationUpdates() else Observable.empty() }

    @SuppressLint("MissingPermission")
    private fun locationUpdates(): Observable<Point> = Observable.create { emitter ->
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { emitter.onNext(Point(it.latitude, it.longitude)) }
            }
        }
        locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
        emitter.setCancellable { locationClient.removeLocationUpdates(callback) }
    }
}
