package com.dormeria.ui.screens.ride.status.details

import com.dormeria.api.models.ApiBookingState
import com.dormeria.plugins.ride.RideObserver
import io.reactivex.Observable

private val cancellableStates = setOf(
    ApiBookingState.NOT_STARTED,
    ApiBookingState.SEARCHING,
    ApiBookingState.READY,
    ApiBookingState.PASSENGER_ACCEPTED,
    ApiBookingState.DRIVER_ACCEPTED,
)

/**
 * A ride can be cancelled until the passenger is picked up. [rideId] is read on subscription.
 */
internal fun showCancelRideButton(rideObserver: RideObserver, rideId: () -> String): Observable<Boolean> =
    Observable.defer { rideObserver.observeRide(rideId()) }
        .map { it.state in cancellableStates }
        .distinctUntilChanged()
