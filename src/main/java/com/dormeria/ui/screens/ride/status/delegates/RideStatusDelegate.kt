/*
 * Derives one RideStatus for the receiver's ride from its booking state, cancellation reason,
 * vehicle-reached flags, prebooking data, rating and the receiver's now. The rideStatus getter
 * runs private predicates in a fixed order and takes the first that is true, so cancellations are
 * checked before active-ride states and finished states come last. Each predicate reads only ride
 * and now. The getter has no backing field, so the status is worked out again on every read.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.PICKUP_SOON_DURATION
import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiCancellationReason
import com.dormeria.ui.screens.ride.status.model.RideStatus

/**
 * Passenger cancellation reasons that all map to one PassengerCancelled status. A CANCELLED ride
 * whose reason is missing from this list falls through to the other cancelled checks and, if none
 * of them match, to OtherReason.
 */
private val passengerCancellationTypes = listOf(
    ApiCancellationReason.PASSENGER_CANCELLED,
    ApiCancellationReason.PASSENGER_CANCELLED_BOOKED_RIDE,
    ApiCancellationReason.PASSENGER_CANCELLED_OFFERED_RIDE,
    ApiCancellationReason.PASSENGER_CANCELLED_SEARCHING_RIDE,
    ApiCancellationReason.PASSENGER_CANCELLED_AFTER_PICKUP,
    ApiCancellationReason.PASSENGER_CANCELLED_WAITING_FOR_DRIVER,
)

/**
 * The first true branch wins. For example, state CANCELLED with reason DRIVER_REJECTED fails the
 * passenger, passenger-timeout and driver-cancelled checks, then matches the rejected check and
 * yields DriverRejected. Any booking state other than CANCELLED, DRIVER_ACCEPTED, PICKED_UP or
 * DROPPED_OFF reaches the else branch, which throws IllegalStateException with the fields that
 * drove the decision.
 */
internal val RideStatusDelegate.rideStatus: RideStatus
    get() = when {
        isCancelledByPassenger() -> RideStatus.Cancelled.PassengerCancelled
        isCancelledPassengerNotAcceptedInTime() -> RideStatus.Cancelled.PassengerNotAcceptedInTime
        isCancelledByDriver() -> RideStatus.Cancelled.DriverCancelled
        isCancelledRejectedByDriver() -> RideStatus.Cancelled.DriverRejected
        isCancelledDriverNotAcceptedInTime() -> RideStatus.Cancelled.DriverNotAcceptedInTime
        isCancelledRideRequestOutdated() -> RideStatus.Cancelled.RideRequestOutdated
        isCancelledNoVehicleAvailable() -> RideStatus.Cancelled.NoVehicleAvailable
        isCancelledNoStationsFound() -> RideStatus.Cancelled.NoStationsFound
        isCancelledApplyFailed() -> RideStatus.Cancelled.ApplyFailed
        isCancelledTransactionSaveFailed() -> RideStatus.Cancelled.TransactionSaveFailed
        isCancelledNoTaskListFound() -> RideStatus.Cancelled.NoTaskListFound
        // This is the catch-all for CANCELLED rides whose reason matched none of the checks above,
        // including a null reason. It must stay after them, or it would take every specific
        // cancellation.
        isCancelled() -> RideStatus.Cancelled.OtherReason

        // StartingSoon is a narrower case of isPrebookedRide, so it must be tested first. If the
        // two were swapped, every prebooked ride would report Future.
        isStartingSoon() -> RideStatus.Booked.Current.StartingSoon
        isPrebookedRide() -> RideStatus.Booked.Future
        // Only DRIVER_ACCEPTED rides that are not prebooked, or that have no booking, get here,
        // because prebooked rides with a booking were taken above. vehicleReachedPickup then
        // splits them between moving and arrived.
        isMovingToPickup() -> RideStatus.Booked.Current.MovingToPickup
        isArrivedAtPickup() -> RideStatus.Booked.Current.ArrivedAtPickup
        isMovingToDropoff() -> RideStatus.Booked.Current.MovingToDropoff
        isArrivedAtDropoff() -> RideStatus.Booked.Current.ArrivedAtDropoff

        // DROPPED_OFF rides split on whether a rating exists, and both statuses carry the ride's
        // rateable and tippable values.
        isFinishedUnrated() -> RideStatus.Booked.Finished.Unrated(ride.rateable, ride.tippable)
        isFinishedRated() -> RideStatus.Booked.Finished.Rated(ride.rateable, ride.tippable)

        else -> error(
            """RideStatus.Unknown:
                | state: ${ride.state},
                | vehicleReachedPickup: ${ride.vehicleReachedPickup},
                | vehicleReachedDropoff: ${ride.vehicleReachedDropoff},
                | pickupTime: ${ride.pickup?.time},
                | originTime: ${ride.origin.time},
                | cancellationType: ${ride.cancellationReason}
            """.trimMargin(),
        )
    }

/**
 * This is a membership test, so any listed passenger reason matches, and a null reason never does.
 */
private fun RideStatusDelegate.isCancelledByPassenger(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason in passengerCancellationTypes
}

private fun RideStatusDelegate.isCancelledPassengerNotAcceptedInTime(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.PASSENGER_DID_NOT_ACCEPT_IN_TIME
}

private fun RideStatusDelegate.isCancelledByDriver(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.DRIVER_CANCELLED
}

private fun RideStatusDelegate.isCancelledDriverNotAcceptedInTime(): Boolean {
    return ride.state == ApiBookingState.CANCELLED && ride.cancellationReason ==
            ApiCancellationReason.DRIVER_DID_NOT_ACCEPT_IN_TIME
}

private fun RideStatusDelegate.isCancelledRejectedByDriver(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.DRIVER_REJECTED
}
private fun RideStatusDelegate.isCancelledRideRequestOutdated(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.RIDE_REQUEST_OUTDATED
}
private fun RideStatusDelegate.isCancelledNoVehicleAvailable(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.NO_VEHICLE_AVAILABLE
}
private fun RideStatusDelegate.isCancelledNoStationsFound(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.NO_STATIONS_FOUND
}
private fun RideStatusDelegate.isCancelledApplyFailed(): Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.APPLY_FAILED
}
private fun RideStatusDelegate.isCancelledTransactionSaveFailed() : Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.TRANSACTIONAL_SAVE_FAILED
}
private fun RideStatusDelegate.isCancelledNoTaskListFound() : Boolean {
    return ride.state == ApiBookingState.CANCELLED &&
            ride.cancellationReason == ApiCancellationReason.NO_TASK_LIST_FOUND
}
/**
 * It ignores the reason, so it gives the right status only as the last cancelled branch in
 * rideStatus.
 */
private fun RideStatusDelegate.isCancelled(): Boolean {
    return ride.state == ApiBookingState.CANCELLED
}

/**
 * All three conditions are needed: driver accepted, flagged prebooked and a non-null booking. A
 * prebooked ride without a booking is treated as a current ride.
 */
private fun RideStatusDelegate.isPrebookedRide(): Boolean {
    return ride.state == ApiBookingState.DRIVER_ACCEPTED &&
            ride.prebooked && ride.booking != null
}

/**
 * True when the pickup time, or the origin time if there is no pickup, is at or before now plus
 * PICKUP_SOON_DURATION. The time need not be in the future, so a prebooked ride whose time has
 * passed still counts. A null time gives false through the elvis, and the ride stays Future.
 * Example: a time equal to now plus the duration is not after it, so the ride is StartingSoon.
 */
private fun RideStatusDelegate.isStartingSoon(): Boolean {
    return isPrebookedRide() && (ride.pickup ?: ride.origin).time
        ?.isAfter(now.plus(PICKUP_SOON_DURATION))?.not() ?: false
}

/**
 * It does not check prebooked, so it relies on rideStatus testing the prebooked branches first.
 */
private fun RideStatusDelegate.isMovingToPickup(): Boolean {
    return ride.state == ApiBookingState.DRIVER_ACCEPTED && !ride.vehicleReachedPickup
}

private fun RideStatusDelegate.isArrivedAtPickup(): Boolean {
    return ride.state == ApiBookingState.DRIVER_ACCEPTED && ride.vehicleReachedPickup
}

private fun RideStatusDelegate.isMovingToDropoff(): Boolean {
    return ride.state == ApiBookingState.PICKED_UP && !ride.vehicleReachedDropoff
}

private fun RideStatusDelegate.isArrivedAtDropoff(): Boolean {
    return ride.state == ApiBookingState.PICKED_UP && ride.vehicleReachedDropoff
}

/**
 * Its rated counterpart is its exact complement, so every DROPPED_OFF ride matches one of the two.
 */
private fun RideStatusDelegate.isFinishedUnrated(): Boolean {
    return ride.state == ApiBookingState.DROPPED_OFF && ride.rating == null
}

private fun RideStatusDelegate.isFinishedRated(): Boolean {
    return ride.state == ApiBookingState.DROPPED_OFF && ride.rating != null
}
