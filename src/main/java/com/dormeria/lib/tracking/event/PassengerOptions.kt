/*
 * Singleton events for the passenger list screen: back, opening an item for editing, removing, and
 * the add button.
 */
package com.dormeria.lib.tracking.event

object PassengerOptions {
    object PassengerBackCtaTap : AnalyticsEvent("option_passenger_back_cta_tap")
    object PassengerEditListitemTap : AnalyticsEvent("option_passenger_edit_listitem_tap")
    object PassengerRemoveIconTap : AnalyticsEvent("option_passenger_remove_icon_tap")
    object PassengerAddFabTap : AnalyticsEvent("option_passenger_add_fab_tap")
}
