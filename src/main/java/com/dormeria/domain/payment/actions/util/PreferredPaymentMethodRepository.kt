package com.dormeria.domain.payment.actions.util

import android.content.SharedPreferences
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Module
import dagger.Provides

private const val KEY_PREFERRED_PAYMENT_METHOD = "preferred_payment_method"

/**
 * The payment method the user chose last, kept in the general preferences: the id of a stored
 * method, or the type of cash and service credits.
 */
class PreferredPaymentMethodRepository(private val sharedPreferences: SharedPreferences) {

    /** The chosen method if it is among [paymentMethods]; null when none was chosen or it is gone. */
    fun find(paymentMethods: List<PaymentMethod>): PaymentMethod? {
        val key = sharedPreferences.getString(KEY_PREFERRED_PAYMENT_METHOD, null) ?: return null
        return paymentMethods.firstOrNull { it.key == key }
    }

    fun save(paymentMethod: PaymentMethod) {
        sharedPreferences.edit().putString(KEY_PREFERRED_PAYMENT_METHOD, paymentMethod.key).apply()
    }

    private val PaymentMethod.key: String
        get() = when (this) {
            PaymentMethod.Cash, PaymentMethod.ServiceCredits -> type.name
            is PaymentMethod.Card -> id
            is PaymentMethod.SepaDebit -> id
            is PaymentMethod.Paypal -> id
        }

    @Module
    class Binder {
        @Provides
        fun provide(sharedPreferences: SharedPreferences): PreferredPaymentMethodRepository =
            PreferredPaymentMethodRepository(sharedPreferences)
    }
}
