/*
 * Turns a cancelled offer into the CancellationNote shown to the user and picks the analytics
 * event for each cancellation reason. toCancellationNote first tries two special cases, then falls
 * back to a fixed string resource per reason. In every path except the no-vehicle one, the event
 * comes from the private analyticsEvent mapping. The no-vehicle path sets CancelNoVehicle
 * directly, which is the same value the mapping gives for that reason. Both mappings are when
 * expressions without an else branch, so each must list every Cancelled case to compile.
 */
package com.dormeria.feature.ride.creation.utils

import android.net.Uri
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.OfferStatus
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.ApplyFailed
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.DriverCancelled
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.DriverNotAcceptedInTime
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.DriverRejected
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.NoStationsFound
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.NoTaskListFound
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.NoVehicleAvailable
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.OtherReason
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.ParallelFilter
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.PassengerCancelled
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.PassengerNotAcceptedInTime
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.RideRequestOutdated
import com.dormeria.feature.ride.creation.domain.OfferStatus.Cancelled.TransactionSaveFailed
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.CancellationNote
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.RideCancelReasons
import com.dormeria.textref.TextRef

internal fun OfferStatus.Cancelled.toCancellationNote(
    publicTransportUri: Uri?,
    cancellationReasonTranslated: String?,
): CancellationNote {
    // The public-transport variant is used only when a link is available. Without one,
    // NoVehicleAvailable falls through to the plain no-vehicle text, which has no link.
    if (this == NoVehicleAvailable && publicTransportUri != null) {
        return CancellationNote(
            message = TextRef.stringRes(R.string.cancellation_pt_no_vehicle_available),
            publicTransportUri = publicTransportUri,
            analyticsEvent = RideCancelReasons.CancelNoVehicle,
        )
    }

    // A translated reason from the caller replaces the generic unknown-reason text for any
    // OtherReason subtype. When the translation is null, the resource lookup below is used.
    if (this is Cancelled.OtherReason && cancellationReasonTranslated != null) {
        return CancellationNote(
            message = TextRef.string(cancellationReasonTranslated),
            analyticsEvent = analyticsEvent,
        )
    }

    // Passenger cancellations get no resource, because the passenger started them. Every other
    // reason has its own text, except the shared unknown-reason text noted below.
    val resId = when (this) {
        is PassengerCancelled -> null
        PassengerNotAcceptedInTime -> R.string.cancellation_passenger_did_not_accept_in_time
        DriverNotAcceptedInTime -> R.string.cancellation_driver_did_not_accept_in_time
        DriverCancelled -> R.string.cancellation_driver_cancelled
        DriverRejected -> R.string.cancellation_driver_rejected
        NoVehicleAvailable -> R.string.cancellation_no_vehicle_available
        RideRequestOutdated -> R.string.cancellation_request_outdated
        NoStationsFound -> R.string.cancellation_no_stations_found
        TransactionSaveFailed -> R.string.cancellation_transactional_save_failed
        ApplyFailed -> R.string.cancellation_apply_failed
        NoTaskListFound -> R.string.cancellation_no_task_list_found
        // ParallelFilter shares the unknown-reason text but keeps its own CancelParallelFilter
        // event.
        ParallelFilter -> R.string.cancellation_unknown_reason
        is Cancelled.OtherReason -> R.string.cancellation_unknown_reason
    }

    // For passenger cancellations the message is null, so the note carries only the analytics
    // event.
    return CancellationNote(
        message = resId?.let { TextRef.stringRes(it) },
        analyticsEvent = analyticsEvent,
    )
}

/**
 * PassengerCancelled and OtherReason are matched by their individual cases rather than by type, so
 * each one gets its own event.
 */
private val Cancelled.analyticsEvent: AnalyticsEvent
    get() = when (this) {
        PassengerCancelled.General -> RideCancelReasons.CancelGeneral
        PassengerCancelled.BookedRide -> RideCancelReasons.CancelCtaTap
        PassengerCancelled.OfferedRide -> RideCancelReasons.CancelOfferedRide
        PassengerCancelled.SearchingRide -> RideCancelReasons.CancelSearchedRide
        PassengerCancelled.AfterPickup -> RideCancelReasons.CancelAfterPickup
        PassengerCancelled.WaitingForDriver -> RideCancelReasons.CancelStatusAwaitingDriver
        PassengerNotAcceptedInTime -> RideCancelReasons.MissedOfferTime
        DriverNotAcceptedInTime -> RideCancelReasons.CancelDriverNotAcceptedInTime
        DriverCancelled -> RideCancelReasons.CancelDriverCancelled
        DriverRejected -> RideCancelReasons.CancelDriverRejects
        NoVehicleAvailable -> RideCancelReasons.CancelNoVehicle
        RideRequestOutdated -> RideCancelReasons.CancelRequestOutdated
        NoStationsFound -> RideCancelReasons.CancelNoStations
        TransactionSaveFailed -> RideCancelReasons.CancelTransactionalSaveFailed
        // ApplyFailed is reported under the expired-ride event.
        ApplyFailed -> RideCancelReasons.CancelExpiredRide
        NoTaskListFound -> RideCancelReasons.CancelNoTasklist
        // Both OtherReason cases keep separate events, even though they share one displayed text.
        OtherReason.NoReason -> RideCancelReasons.CancelNoReason
        OtherReason.UnknownReason -> RideCancelReasons.CancelUnknownReason
        ParallelFilter -> RideCancelReasons.CancelParallelFilter
    }
