/*
 * Defines the fixed analytics events for the add-passenger screen as stateless singleton objects.
 * Each one carries a constant string made of option_passenger_add plus the control and the action.
 * When a singleton is wrapped in Event, it is reported under its AnalyticsEvent name with the A_
 * prefix.
 */
package com.dormeria.lib.tracking.event

object PassengerAddOptions {
    object PassengerAddAdultCtaTap : AnalyticsEvent("option_passenger_add_adult_cta_tap")
    object PassengerAddChildCtaTap : AnalyticsEvent("option_passenger_add_child_cta_tap")
    object PassengerAddInfantCtaTap : AnalyticsEvent("option_passenger_add_infant_cta_tap")

    /**
     * Toggle events come in on/off pairs. String parts such as pt, BahnC and walk differ from the
     * object identifiers, so match reports on the strings, not the names.
     */
    object PassengerAddTicketToggleOn : AnalyticsEvent("option_passenger_add_pt_toggle_on")
    object PassengerAddTicketToggleOff : AnalyticsEvent("option_passenger_add_pt_toggle_off")
    object PassengerAddWheelToggleOn : AnalyticsEvent("option_passenger_add_wheel_toggle_on")
    object PassengerAddWheelToggleOff : AnalyticsEvent("option_passenger_add_wheel_toggle_off")
    object PassengerAddBadgeToggleOn : AnalyticsEvent("option_passenger_add_badge_toggle_on")
    object PassengerAddBadgeToggleOff : AnalyticsEvent("option_passenger_add_badge_toggle_off")
    object PassengerAddBahncardToggleOn : AnalyticsEvent("option_passenger_add_BahnC_toggle_on")
    object PassengerAddBahncardToggleOff : AnalyticsEvent("option_passenger_add_BahnC_toggle_off")
    object PassengerAddWalkerToggleOn : AnalyticsEvent("option_passenger_add_walk_toggle_on")
    object PassengerAddWalkerToggleOff : AnalyticsEvent("option_passenger_add_walk_toggle_off")

    object PassengerAddConfirmCtaTap : AnalyticsEvent("option_passenger_add_confirm_cta_tap")

    object PassengerAddCancelCtaTap : AnalyticsEvent("option_passenger_add_cancel_cta_tap")
}
