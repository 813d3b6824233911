/*
 * Defines fixed analytics event names for the additional-passenger flow of a ride, each as a
 * singleton object nested in one namespace object so callers refer to them as
 * RideAdditionalPassenger.FabTap and so on. Every nested object passes one constant string to the
 * AnalyticsEvent constructor. That string, not the Kotlin name, is what reaches AnalyticsEvent, so
 * renaming an object leaves the recorded name unchanged while editing a string changes it.
 */
package com.dormeria.lib.tracking.event

object RideAdditionalPassenger {
    object FabTap : AnalyticsEvent("ride_additionalPsg_fab_tap")

    // Overview
    object OverviewBack : AnalyticsEvent("ride_additionalPsg_overview_back")
    /**
     * Strings in this group start with ride_additionalPsg_, while the add and edit groups below
     * use ride_addPsg_.
     */
    object OverviewConfirm : AnalyticsEvent("ride_additionalPsg_overview_confirm")
    object OverviewAdd : AnalyticsEvent("ride_additionalPsg_overview_add")

    // Add passenger
    object AddViewAdult : AnalyticsEvent("ride_addPsg_addview_adult")
    object AddViewChild : AnalyticsEvent("ride_addPsg_addview_child")
    object AddViewInfant : AnalyticsEvent("ride_addPsg_addview_infant")
    /**
     * Each toggle has separate On and Off objects, so the new state is carried by which object is
     * chosen rather than by a parameter. The Walker pair below uses Walk in its strings.
     */
    object AddViewPtTicketToggleOn : AnalyticsEvent("ride_addPsg_addview_PtTicket_toggleOn")
    object AddViewPtTicketToggleOff : AnalyticsEvent("ride_addPsg_addview_PtTicket_toggleOff")
    object AddViewWheelCToggleOn : AnalyticsEvent("ride_addPsg_addview_wheelC_toggleOn")
    object AddViewWheelCToggleOff : AnalyticsEvent("ride_addPsg_addview_wheelC_toggleOff")
    object AddViewBlueBToggleOn : AnalyticsEvent("ride_addPsg_addview_blueB_toggleOn")
    object AddViewBlueBToggleOff : AnalyticsEvent("ride_addPsg_addview_blueB_toggleOff")
    object AddViewBahnCToggleOn : AnalyticsEvent("ride_addPsg_addview_BahnC_toggleOn")
    object AddViewBahnCToggleOff : AnalyticsEvent("ride_addPsg_addview_BahnC_toggleOff")
    object AddViewWalkerToggleOn : AnalyticsEvent("ride_addPsg_addview_Walk_toggleOn")
    object AddViewWalkerToggleOff : AnalyticsEvent("ride_addPsg_addview_Walk_toggleOff")
    object AddViewConfirm : AnalyticsEvent("ride_addPsg_addview_confirm")
    object AddViewCancel : AnalyticsEvent("ride_addPsg_addview_cancel")

    // Edit passenger
    object EditViewAdult : AnalyticsEvent("ride_addPsg_ediview_adult")
    object EditViewChild : AnalyticsEvent("ride_addPsg_ediview_child")
    object EditViewInfant : AnalyticsEvent("ride_addPsg_ediview_infant")
    object EditViewPtTicketToggleOn : AnalyticsEvent("ride_addPsg_ediview_PtTicket_toggleOn")
    object EditViewPtTicketToggleOff : AnalyticsEvent("ride_addPsg_ediview_PtTicket_toggleOff")
    object EditViewWheelCToggleOn : AnalyticsEvent("ride_addPsg_ediview_wheelC_toggleOn")
    object EditViewWheelCToggleOff : AnalyticsEvent("ride_addPsg_ediview_wheelC_toggleOff")
    object EditViewBlueBToggleOn : AnalyticsEvent("ride_addPsg_ediview_blueB_toggleOn")
    object EditViewBlueBToggleOff : AnalyticsEvent("ride_addPsg_ediview_blueB_toggleOff")
    object EditViewBahnCToggleOn : AnalyticsEvent("ride_addPsg_ediview_BahnC_toggleOn")
    object EditViewBahnCToggleOff : AnalyticsEvent("ride_addPsg_ediview_BahnC_toggleOff")
    object EditViewWalkerToggleOn : AnalyticsEvent("ride_addPsg_ediview_Walk_toggleOn")
    object EditViewWalkerToggleOff : AnalyticsEvent("ride_addPsg_ediview_Walk_toggleOff")
    object EditViewConfirm : AnalyticsEvent("ride_addPsg_ediview_confirm")
    object EditViewCancel : AnalyticsEvent("ride_addPsg_ediview_cancel")
}
