package com.dormeria.domain.payment.models

/**
 * What is being paid for; it decides which of the provider's payment method types may be used.
 */
enum class PurchaseType {
    /** A ride, or more passengers on a booked ride; cash is only accepted here. */
    RIDE,
    TIP,
    PERSONAL_DISCOUNT,

    /** Service credits can't buy service credits. */
    SERVICE_CREDITS,
}
