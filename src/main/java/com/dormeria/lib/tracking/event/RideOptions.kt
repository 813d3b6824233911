/*
 * Nests singleton AnalyticsEvent subclasses, each passing a fixed name string prefixed option_,
 * not the enclosing object's name.
 */
package com.dormeria.lib.tracking.event

object RideOptions {

    object MenuFabTap : AnalyticsEvent("option_menu_fab_tap")

    object PositionFabTap : AnalyticsEvent("option_position_fab_tap")

    object OriginCtaTap : AnalyticsEvent("option_origin_cta_tap")

    object BackFabTap : AnalyticsEvent("option_back_fab_tap")

    object DestinationCtaTap : AnalyticsEvent("option_destination_cta_tap")

    object DepartureCtaTap : AnalyticsEvent("option_departure_cta_tap")

    object PassengerCtaTap : AnalyticsEvent("option_passenger_cta_tap")

    /**
     * On and off are separate objects, so each toggle direction yields its own event name rather
     * than one name with a value.
     */
    object MoreOptionsToggleOn : AnalyticsEvent("option_moreOptions_toggle_on")

    object MoreOptionsToggleOff : AnalyticsEvent("option_moreOptions_toggle_off")

    object NextCtaTap : AnalyticsEvent("option_next_cta_tap")
}
