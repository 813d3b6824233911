/*
 * Turns a PaymentMethod into a string resource reference for the UI. Binder's provide() creates a
 * new DefaultFormatPaymentMethodAction, which picks one resource for each PaymentMethod case and
 * fills in the brand, the last four digits or the email where that case carries them.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import dagger.Module
import dagger.Provides

/**
 * A payment method as the user reads it, e.g. "Visa •••• 4242".
 */
interface FormatPaymentMethodAction {
    operator fun invoke(paymentMethod: PaymentMethod): TextRef

    @Module
    class Binder {
        /**
         * Fixes the JVM name of this internal method to the one the provider factory calls,
         * provide$payment_release.
         */
        @Provides
        @JvmName("provide\$payment_release")
        internal fun provide(): FormatPaymentMethodAction = DefaultFormatPaymentMethodAction()
    }
}

internal class DefaultFormatPaymentMethodAction : FormatPaymentMethodAction {

    /**
     * The when has no else branch, so a new PaymentMethod case stops compilation until it gets a
     * resource here. For a Card with brand "visa" and last4 "4242", the arguments are "Visa" and
     * "4242". A null brand or last4 becomes an empty string, not "null".
     */
    override fun invoke(paymentMethod: PaymentMethod): TextRef = when (paymentMethod) {
        PaymentMethod.Cash -> TextRef.stringRes(R.string.payment_method_cash)
        PaymentMethod.ServiceCredits -> TextRef.stringRes(R.string.payment_method_service_credits)
        is PaymentMethod.Card -> TextRef.stringRes(
            R.string.payment_method_card,
            paymentMethod.brand?.replaceFirstChar { it.uppercase() }.orEmpty(),
            paymentMethod.last4.orEmpty(),
        )
        is PaymentMethod.SepaDebit -> TextRef.stringRes(R.string.payment_method_sepa, paymentMethod.last4.orEmpty())
        is PaymentMethod.Paypal -> TextRef.stringRes(R.string.payment_method_paypal, paymentMethod.email.orEmpty())
    }
}
