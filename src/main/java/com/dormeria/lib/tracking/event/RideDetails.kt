/*
 * Lists analytics event names for the ride screens, its details view, the call-driver dialogue and
 * the ticket view, as singleton objects under RideDetails. Each passes one constant string to
 * AnalyticsEvent.
 */
package com.dormeria.lib.tracking.event

object RideDetails {

    object RideBackFabTap : AnalyticsEvent("ride_back_fab_tap")
    /**
     * The string spells pickupMap in camel case, whereas RideBooking's footpath events use
     * pickup_Map, so the two events do not share a name.
     */
    object RideFootpathPickupMapCtaTap : AnalyticsEvent("ride_footpath_pickupMap_cta_tap")

    object RidePickupCtaTap : AnalyticsEvent("ride_pickup_cta_tap")
    object RideShuttleCtaTap : AnalyticsEvent("ride_shuttle_cta_tap")
    object RideDropOffCtaTap : AnalyticsEvent("ride_dropoff_cta_tap")
    object RideFootpathDropoffMapCtaTap : AnalyticsEvent("ride_footpath_dropoffMap_cta_tap")

    // Ride details
    object RideDetailsCtaTap : AnalyticsEvent("ride_details_cta_tap")

    object RideDetailsCancelRideCtaTap : AnalyticsEvent("ride_details_cancelRide_cta_tap")
    object RideDetailsBackFabTap : AnalyticsEvent("ride_details_back_fab_tap")
    object RideShuttleCallDriverCtaTap : AnalyticsEvent("ride_shuttle_callDriver_cta_tap")

    // Dialogue
    object DialogueCallDriverCallCtaTap : AnalyticsEvent("dialogue_callDriver_call_cta_tap")
    object DialogueCallDriverCancelCtaTap : AnalyticsEvent("dialogue_callDriver_cancel_cta_tap")

    object RideArrivedPickupCtaTap : AnalyticsEvent("ride_arrived_pickup_cta_tap")
    object RideArrivedDropoffCtaTap : AnalyticsEvent("ride_arrived_dropoff_cta_tap")
    object RideTicketCtaTap : AnalyticsEvent("ride_ticket_cta_tap")
    object RideTicketCloseCtaTap : AnalyticsEvent("ride_ticket_close_cta_tap")
}
