/*
 * Collects analytics event names tied to ride cancellation as singleton objects under
 * RideCancelReasons, each passing one constant string to AnalyticsEvent.
 */
package com.dormeria.lib.tracking.event

object RideCancelReasons {

    /**
     * Unlike most entries here, this string and CancelCtaTap's start with ride_details_ rather
     * than ride_cancel_.
     */
    object CancelGeneral : AnalyticsEvent("ride_details_cancel_general")
    object CancelSearchedRide : AnalyticsEvent("ride_cancel_searchedRide")
    object CancelOfferedRide : AnalyticsEvent("ride_cancel_offeredRide")
    object CancelStatusAwaitingDriver : AnalyticsEvent("ride_cancel_status_awaitingDriver")

    // Cancel Ride
    object CancelCtaTap : AnalyticsEvent("ride_details_cancel_cta_tap")
    /**
     * Each reason has its own object, so the reason is carried in the event name itself.
     * CancelNoReason and CancelUnknownReason are distinct objects with different strings.
     */
    object CancelDriverCancelled : AnalyticsEvent("ride_cancel_driverCancelled")
    object CancelDriverRejects : AnalyticsEvent("ride_cancel_driverRejects")
    object CancelNoVehicle : AnalyticsEvent("ride_cancel_noVehicle")
    /**
     * Its string starts with booking_ although it sits among the cancel reasons.
     */
    object MissedOfferTime : AnalyticsEvent("booking_missedOffer_time")
    object CancelDriverNotAcceptedInTime : AnalyticsEvent("ride_cancel_driverNotAcceptedInTime")
    object CancelRequestOutdated : AnalyticsEvent("ride_cancel_requestOutdated")
    object CancelTransactionalSaveFailed : AnalyticsEvent("ride_cancel_transactionalSaveFailed")
    object CancelNoStations : AnalyticsEvent("ride_cancel_noStations")
    object CancelExpiredRide : AnalyticsEvent("ride_cancel_expiredRide")
    object CancelNoTasklist : AnalyticsEvent("ride_cancel_noTasklist")
    object CancelNoReason : AnalyticsEvent("ride_cancel_noreason")
    object CancelUnknownReason : AnalyticsEvent("ride_cancel_unknownreason")
    object CancelAfterPickup : AnalyticsEvent("ride_cancel_afterPickup")
    object CancelParallelFilter : AnalyticsEvent("ride_cancel_parallel_filter")
}
