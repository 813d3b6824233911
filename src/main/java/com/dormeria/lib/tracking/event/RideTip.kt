/*
 * Nests singleton AnalyticsEvent subclasses, each passing a fixed name string that joins rideTip_,
 * an element and an action with underscores.
 */
package com.dormeria.lib.tracking.event

object RideTip {

    object LittleCtaTap : AnalyticsEvent("rideTip_little_cta_tap")

    object MediumCtaTap : AnalyticsEvent("rideTip_medium_cta_tap")

    object LotsCtaTap : AnalyticsEvent("rideTip_lots_cta_tap")

    object IndividualCtaTap : AnalyticsEvent("rideTip_individual_cta_tap")

    object CancelCtaTap : AnalyticsEvent("rideTip_cancel_cta_tap")

    object TipCtaTap : AnalyticsEvent("rideTip_tip_cta_tap")

    /**
     * This icon tap and the five payment taps below all share the changePayment segment.
     */
    object ChangePaymentIconTap : AnalyticsEvent("rideTip_changePayment_icon_tap")

    object ChangePaymentSCreditsTap : AnalyticsEvent("rideTip_changePayment_SCredits_tap")

    object ChangePaymentSEPATap : AnalyticsEvent("rideTip_changePayment_SEPA_tap")

    /**
     * The string shortens CreditCard to CC, so this name can't be derived from the object name.
     */
    object ChangePaymentCreditCardTap : AnalyticsEvent("rideTip_changePayment_CC_tap")

    object ChangePaymentPayPalTap : AnalyticsEvent("rideTip_changePayment_PayPal_tap")

    object ChangePaymentCashTap : AnalyticsEvent("rideTip_changePayment_Cash_tap")
}
