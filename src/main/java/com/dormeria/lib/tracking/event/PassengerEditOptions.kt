/*
 * Mirrors the add-passenger events for editing an existing passenger, with the same controls,
 * toggles and confirm/cancel taps. Each constant string uses option_passenger_edit instead of
 * option_passenger_add. Every entry is a stateless singleton, so there is a single instance per
 * event.
 */
package com.dormeria.lib.tracking.event

object PassengerEditOptions {
    object PassengerEditAdultCtaTap : AnalyticsEvent("option_passenger_edit_adult_cta_tap")
    object PassengerEditChildCtaTap : AnalyticsEvent("option_passenger_edit_child_cta_tap")
    object PassengerEditInfantCtaTap : AnalyticsEvent("option_passenger_edit_infant_cta_tap")

    object PassengerEditTicketToggleOn : AnalyticsEvent("option_passenger_edit_pt_toggle_on")
    object PassengerEditTicketToggleOff : AnalyticsEvent("option_passenger_edit_pt_toggle_off")
    object PassengerEditWheelToggleOn : AnalyticsEvent("option_passenger_edit_wheel_toggle_on")
    object PassengerEditWheelToggleOff : AnalyticsEvent("option_passenger_edit_wheel_toggle_off")
    object PassengerEditBadgeToggleOn : AnalyticsEvent("option_passenger_edit_badge_toggle_on")
    object PassengerEditBadgeToggleOff : AnalyticsEvent("option_passenger_edit_badge_toggle_off")
    /**
     * The BahnC segment keeps its capitals in the emitted string, and changing the case produces a
     * different event name in the reported data.
     */
    object PassengerEditBahncardToggleOn : AnalyticsEvent("option_passenger_edit_BahnC_toggle_on")
    object PassengerEditBahncardToggleOff : AnalyticsEvent("option_passenger_edit_BahnC_toggle_off")
    object PassengerEditWalkerToggleOn : AnalyticsEvent("option_passenger_edit_walk_toggle_on")
    object PassengerEditWalkerToggleOff : AnalyticsEvent("option_passenger_edit_walk_toggle_off")

    object PassengerEditConfirmCtaTap : AnalyticsEvent("option_passenger_edit_confirm_cta_tap")

    object PassengerEditCancelCtaTap : AnalyticsEvent("option_passenger_edit_cancel_cta_tap")
}
