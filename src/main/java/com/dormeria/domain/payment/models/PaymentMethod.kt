package com.dormeria.domain.payment.models

/**
 * A way the user can pay: cash and service credits need nothing stored; cards, SEPA accounts and
 * PayPal accounts are stored with the payment service provider under their [id].
 */
sealed class PaymentMethod {
    abstract val type: Type

    object Cash : PaymentMethod() {
        override val type = Type.CASH
    }

    object ServiceCredits : PaymentMethod() {
        override val type = Type.SERVICE_CREDITS
    }

    data class Card(
        val id: String,
        val brand: String?,
        val last4: String?,
        val expiration: String?,
    ) : PaymentMethod() {
        override val type = Type.CARD
    }

    data class SepaDebit(val id: String, val last4: String?) : PaymentMethod() {
        override val type = Type.SEPA_DEBIT
    }

    data class Paypal(val id: String, val email: String?) : PaymentMethod() {
        override val type = Type.PAYPAL
    }

    enum class Type {
        CASH,
        SERVICE_CREDITS,
        CARD,
        SEPA_DEBIT,
        PAYPAL,
    }
}
