/*
 * Lists the states a ride offer can be shown in as a sealed hierarchy of singleton objects: three
 * Booking phases, Booked, and Cancelled variants grouped by cause, so a `when` over it can be
 * exhaustive.
 */
package com.dormeria.feature.ride.creation.domain

sealed interface OfferStatus {
	object Booked : OfferStatus

	/**
	 * Reached by rideStatus from NOT_STARTED or SEARCHING, READY and PASSENGER_ACCEPTED.
	 */
	sealed interface Booking : OfferStatus {
		object Searching : Booking

		object Ready : Booking

		object Confirming : Booking
	}

	sealed interface Cancelled : OfferStatus {
		sealed class PassengerCancelled : Cancelled {
			object General : PassengerCancelled()

			object BookedRide : PassengerCancelled()

			object OfferedRide : PassengerCancelled()

			object SearchingRide : PassengerCancelled()

			object AfterPickup : PassengerCancelled()

			object WaitingForDriver : PassengerCancelled()
		}

		object PassengerNotAcceptedInTime : Cancelled

		object ParallelFilter : Cancelled

		object DriverCancelled : Cancelled

		object DriverRejected : Cancelled

		object DriverNotAcceptedInTime : Cancelled

		object RideRequestOutdated : Cancelled

		object NoVehicleAvailable : Cancelled

		object NoStationsFound : Cancelled

		object ApplyFailed : Cancelled

		object TransactionSaveFailed : Cancelled

		object NoTaskListFound : Cancelled

		/**
		 * Holds cancellations whose reason is absent (NoReason) or matches no specific check
		 * (UnknownReason).
		 */
		sealed class OtherReason : Cancelled {
			object NoReason : OtherReason()

			object UnknownReason : OtherReason()
		}
	}
}
