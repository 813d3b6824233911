/*
 * Sorts a ride into booked or cancelled. A booked ride is a future prebooking, one of five current
 * phases from starting soon to arrival at the drop-off, or finished. A cancelled ride has one
 * object for each of twelve reasons.
 */
package com.dormeria.ui.screens.ride.status.model

/**
 * Where a booked ride stands, as worked out from the ride by RideStatusDelegate.
 */
sealed class RideStatus {

    sealed class Booked : RideStatus() {
        /** A prebooked ride whose pickup is not yet near. */
        object Future : Booked()

        sealed class Current : Booked() {
            object StartingSoon : Current()
            object MovingToPickup : Current()
            object ArrivedAtPickup : Current()
            object MovingToDropoff : Current()
            object ArrivedAtDropoff : Current()
        }

        /**
         * A finished ride is either rated or not. Both kinds carry whether it can still be rated
         * and tipped, so a Rated ride may report tippable as true.
         */
        sealed class Finished : Booked() {
            abstract val rateable: Boolean
            abstract val tippable: Boolean

            data class Unrated(override val rateable: Boolean, override val tippable: Boolean) : Finished()
            data class Rated(override val rateable: Boolean, override val tippable: Boolean) : Finished()
        }
    }

    sealed class Cancelled : RideStatus() {
        object PassengerCancelled : Cancelled()
        object PassengerNotAcceptedInTime : Cancelled()
        object DriverCancelled : Cancelled()
        object DriverRejected : Cancelled()
        object DriverNotAcceptedInTime : Cancelled()
        object RideRequestOutdated : Cancelled()
        object NoVehicleAvailable : Cancelled()
        object NoStationsFound : Cancelled()
        object ApplyFailed : Cancelled()
        object TransactionSaveFailed : Cancelled()
        object NoTaskListFound : Cancelled()
        object OtherReason : Cancelled()
    }
}
