/*
 * Holds the analytics event names for the booking screen as singleton objects nested in
 * RideBooking, each handing one constant string to AnalyticsEvent. All of these strings share the
 * booking_ prefix.
 */
package com.dormeria.lib.tracking.event

object RideBooking {

    object MenuFabTap : AnalyticsEvent("booking_menu_fab_tap")
    object PositionFabTap : AnalyticsEvent("booking_position_fab_tap")
    object BackFabTap : AnalyticsEvent("booking_back_fab_tap")

    object BookCtaTap : AnalyticsEvent("booking_book_cta_tap")
    object PickupCtaTap : AnalyticsEvent("booking_pickup_cta_tap")
    object DropoffCtaTap : AnalyticsEvent("booking_dropoff_cta_tap")

    object FootpathPickupMapCtaTap : AnalyticsEvent("booking_footpath_pickup_Map_cta_tap")
    object FootpathDropoffMapCtaTap : AnalyticsEvent("booking_footpath_dropoff_Map_cta_tap")

    // Payment method selection
    object ChangePaymentCtaTap : AnalyticsEvent("booking_changePayment_cta_tap")
    /**
     * With one object per payment option, plus ChangePaymentCancelTap, the chosen method can be
     * told apart by event name alone. The strings keep mixed casing such as SCredits, SEPA and
     * PayPal exactly as written, since the string is what is passed on.
     */
    object ChangePaymentSCreditsCtaTap : AnalyticsEvent("booking_changePayment_SCredits_cta_tap")
    object ChangePaymentSEPACtaTap : AnalyticsEvent("booking_changePayment_SEPA_cta_tap")
    object ChangePaymentCashCtaTap : AnalyticsEvent("booking_changePayment_Cash_cta_tap")
    object ChangePaymentCCCtaTap : AnalyticsEvent("booking_changePayment_CC_cta_tap")
    object ChangePaymentPaypalCtaTap : AnalyticsEvent("booking_changePayment_PayPal_cta_tap")
    object ChangePaymentCancelTap : AnalyticsEvent("booking_changePayment_cancel_tap")

    object BookingDoneCtaTap : AnalyticsEvent("booking_booked_done_cta_tap")
}
