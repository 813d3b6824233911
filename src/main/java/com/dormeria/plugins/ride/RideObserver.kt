package com.dormeria.plugins.ride

import com.dormeria.api.models.ApiRideResponse
import io.reactivex.Observable

interface RideObserver {
    /** The ride, reloaded whenever it changes, for as long as somebody subscribes. */
    fun observeRide(rideId: String): Observable<ApiRideResponse>
}
