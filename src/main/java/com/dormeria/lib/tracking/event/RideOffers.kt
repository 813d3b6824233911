/*
 * Nests six singleton AnalyticsEvent subclasses, each passing one fixed name string prefixed
 * connect_, not with the enclosing object's name.
 */
package com.dormeria.lib.tracking.event

object RideOffers {

    object MenuFabTap : AnalyticsEvent("connect_menu_fab_tap")

    object PositionFabTap : AnalyticsEvent("connect_position_fab_tap")

    object BackFabTap : AnalyticsEvent("connect_back_fab_tap")

    object SelectDRTCtaTap : AnalyticsEvent("connect_select_DRT_cta_tap")

    object SelectDRTandPTCtaTap : AnalyticsEvent("connect_select_DRTandPT_cta_tap")

    object SelectPTCtaTap : AnalyticsEvent("connect_select_PT_cta_tap")
}
