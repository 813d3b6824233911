/*
 * Translates an API ride response into the domain OfferStatus. The rideStatus property walks an
 * ordered when. It first maps the non-cancelled booking states directly, then tries one private
 * predicate per cancellation reason, each requiring state CANCELLED plus one exact
 * cancellationReason. Two generic predicates close the cancelled cases, so every CANCELLED
 * response yields some Cancelled value. The JvmName annotation fixes the Java-facing class name of
 * these top-level declarations as OfferStatusKt.
 */
@file:JvmName("OfferStatusKt")

package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiCancellationReason
import com.dormeria.api.models.ApiRideResponse

/**
 * The first matching branch wins. For example, state CANCELLED with reason DRIVER_REJECTED fails
 * the passenger checks and the DRIVER_CANCELLED check, then matches isCancelledRejectedByDriver
 * and gives DriverRejected. CANCELLED with a null reason reaches isCancelledNoReason and gives
 * NoReason.
 */
internal val ApiRideResponse.rideStatus: OfferStatus
	get() = when {
		state == ApiBookingState.NOT_STARTED || state == ApiBookingState.SEARCHING -> OfferStatus.Booking.Searching
		state == ApiBookingState.READY -> OfferStatus.Booking.Ready
		state == ApiBookingState.PASSENGER_ACCEPTED -> OfferStatus.Booking.Confirming
		state == ApiBookingState.DRIVER_ACCEPTED -> OfferStatus.Booked
		isCancelledByPassenger() -> OfferStatus.Cancelled.PassengerCancelled.General
		isCancelledByPassengerBookedRide() -> OfferStatus.Cancelled.PassengerCancelled.BookedRide
		isCancelledByPassengerOfferedRide() -> OfferStatus.Cancelled.PassengerCancelled.OfferedRide
		isCancelledByPassengerSearchingRide() -> OfferStatus.Cancelled.PassengerCancelled.SearchingRide
		isCancelledByPassengerAfterPickup() -> OfferStatus.Cancelled.PassengerCancelled.AfterPickup
		isCancelledByPassengerWaitingForDriver() -> OfferStatus.Cancelled.PassengerCancelled.WaitingForDriver
		isCancelledPassengerNotAcceptedInTime() -> OfferStatus.Cancelled.PassengerNotAcceptedInTime
		isCancelledByDriver() -> OfferStatus.Cancelled.DriverCancelled
		isCancelledRejectedByDriver() -> OfferStatus.Cancelled.DriverRejected
		isCancelledDriverNotAcceptedInTime() -> OfferStatus.Cancelled.DriverNotAcceptedInTime
		isCancelledRideRequestOutdated() -> OfferStatus.Cancelled.RideRequestOutdated
		isCancelledNoVehicleAvailable() -> OfferStatus.Cancelled.NoVehicleAvailable
		isCancelledNoStationsFound() -> OfferStatus.Cancelled.NoStationsFound
		isCancelledApplyFailed() -> OfferStatus.Cancelled.ApplyFailed
		isCancelledTransactionSaveFailed() -> OfferStatus.Cancelled.TransactionSaveFailed
		isCancelledNoTaskListFound() -> OfferStatus.Cancelled.NoTaskListFound
		isCancelledParallelFilter() -> OfferStatus.Cancelled.ParallelFilter
		// These two must stay last among the cancelled checks, because isCancelledUnknownReason
		// matches any non-null reason; moving it up would hide every specific reason below it. The
		// else below is reached only for states other than the six compared here, and maps them to
		// Booked.
		isCancelledNoReason() -> OfferStatus.Cancelled.OtherReason.NoReason
		isCancelledUnknownReason() -> OfferStatus.Cancelled.OtherReason.UnknownReason
		else -> OfferStatus.Booked
	}

/**
 * Each predicate below is true only when the state is CANCELLED and the reason equals one exact
 * enum constant. Since the constants differ, at most one specific predicate holds for a given
 * response.
 */
private fun ApiRideResponse.isCancelledByPassenger(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED

private fun ApiRideResponse.isCancelledByPassengerBookedRide(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED_BOOKED_RIDE

private fun ApiRideResponse.isCancelledByPassengerOfferedRide(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED_OFFERED_RIDE

private fun ApiRideResponse.isCancelledByPassengerSearchingRide(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED_SEARCHING_RIDE

private fun ApiRideResponse.isCancelledByPassengerAfterPickup(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED_AFTER_PICKUP

private fun ApiRideResponse.isCancelledByPassengerWaitingForDriver(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_CANCELLED_WAITING_FOR_DRIVER

private fun ApiRideResponse.isCancelledPassengerNotAcceptedInTime(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PASSENGER_DID_NOT_ACCEPT_IN_TIME

private fun ApiRideResponse.isCancelledByDriver(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.DRIVER_CANCELLED

private fun ApiRideResponse.isCancelledDriverNotAcceptedInTime(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.DRIVER_DID_NOT_ACCEPT_IN_TIME

private fun ApiRideResponse.isCancelledRejectedByDriver(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.DRIVER_REJECTED

private fun ApiRideResponse.isCancelledRideRequestOutdated(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.RIDE_REQUEST_OUTDATED

private fun ApiRideResponse.isCancelledNoVehicleAvailable(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.NO_VEHICLE_AVAILABLE

private fun ApiRideResponse.isCancelledNoStationsFound(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.NO_STATIONS_FOUND

private fun ApiRideResponse.isCancelledApplyFailed(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.APPLY_FAILED

/**
 * Matches the API constant TRANSACTIONAL_SAVE_FAILED.
 */
private fun ApiRideResponse.isCancelledTransactionSaveFailed(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.TRANSACTIONAL_SAVE_FAILED

private fun ApiRideResponse.isCancelledNoTaskListFound(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.NO_TASK_LIST_FOUND

/**
 * Matches PROHIBIT_PARALLEL_FILTER, surfaced as Cancelled.ParallelFilter.
 */
private fun ApiRideResponse.isCancelledParallelFilter(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == ApiCancellationReason.PROHIBIT_PARALLEL_FILTER

/**
 * A cancellation with no reason attached; rideStatus checks this before the unknown-reason case,
 * though the two conditions can never both hold.
 */
private fun ApiRideResponse.isCancelledNoReason(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason == null

/**
 * True for any non-null reason, including ones the specific predicates already cover; it yields
 * UnknownReason only because rideStatus tries it last.
 */
private fun ApiRideResponse.isCancelledUnknownReason(): Boolean =
	state == ApiBookingState.CANCELLED && cancellationReason != null
