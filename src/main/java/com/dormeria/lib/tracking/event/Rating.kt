/*
 * Per-category rating taps are data classes that put the chosen rating into the event string.
 * Submit, cancel and fill-state events are fixed singletons.
 */
package com.dormeria.lib.tracking.event

object Rating {
    /**
     * Any Int is accepted without a check, so DriverTap(4) yields rating_driver_4_icon_tap, and
     * two DriverTap(4) instances are equal.
     */
    data class DriverTap(val rating: Int) :
        AnalyticsEvent("rating_driver_${rating}_icon_tap")

    data class ServiceTap(val rating: Int) :
        AnalyticsEvent("rating_service_${rating}_icon_tap")

    data class PunctualityTap(val rating: Int) :
        AnalyticsEvent("rating_punctuality_${rating}_icon_tap")

    /**
     * The camel-cased waitingTime segment is emitted exactly as written.
     */
    data class WaitingTimeTap(val rating: Int) :
        AnalyticsEvent("rating_waitingTime_${rating}_icon_tap")

    data class VehicleTap(val rating: Int) :
        AnalyticsEvent("rating_vehicle_${rating}_icon_tap")

    data class OverallTap(val rating: Int) :
        AnalyticsEvent("rating_overall_${rating}_icon_tap")

    data class VehicleCleanlinessTap(val rating: Int) :
        AnalyticsEvent("rating_vehicleCleanliness_${rating}_icon_tap")

    object SubmitCtaTap : AnalyticsEvent("rating_submit_cta_tap")

    object CancelCtaTap : AnalyticsEvent("rating_cancel_cta_tap")

    object IndividualFilled : AnalyticsEvent("rating_individual_filled")

    object IndividualUnfilled : AnalyticsEvent("rating_individual_unfilled")
}
