/*
 * Converts payment methods between the API model and the domain model in both directions. Reading
 * first looks at the method type: cash and service credits need no fields, while provider-stored
 * methods also need an id and are then told apart by their subtype. Writing always gives a result,
 * since every domain method has an API counterpart.
 */
@file:JvmName("PaymentMethodMappers")

package com.dormeria.domain.payment.actions.util

import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiPaymentMethodType
import com.dormeria.domain.payment.models.PaymentMethod

/**
 * Null for a method the app does not know, or a stored one without an id.
 */
fun ApiPaymentMethod.toPaymentMethod(): PaymentMethod? = when (paymentMethodType) {
    ApiPaymentMethodType.CASH -> PaymentMethod.Cash
    ApiPaymentMethodType.SERVICE_CREDITS -> PaymentMethod.ServiceCredits
    // A stored method without an id maps to null whatever its subtype. For example, a CARD with a
    // null id is dropped, and PaymentMethodRepository.load then leaves it out through mapNotNull.
    ApiPaymentMethodType.PSP_PROVIDED -> id?.let { id ->
        when (type) {
            ApiPaymentMethod.Type.CARD -> PaymentMethod.Card(id, brand, last4, expiration)
            ApiPaymentMethod.Type.SEPA_DEBIT -> PaymentMethod.SepaDebit(id, last4)
            ApiPaymentMethod.Type.PAYPAL -> PaymentMethod.Paypal(id, email)
            // A missing subtype is treated like an unknown one.
            ApiPaymentMethod.Type.UNSUPPORTED, null -> null
        }
    }
    ApiPaymentMethodType.UNSUPPORTED -> null
}

/**
 * Cash and service credits carry only the method type; provider-stored methods carry the id, their
 * subtype and the fields of that subtype.
 */
fun PaymentMethod.toApiPaymentMethod(): ApiPaymentMethod = when (this) {
    PaymentMethod.Cash -> ApiPaymentMethod(ApiPaymentMethodType.CASH)
    PaymentMethod.ServiceCredits -> ApiPaymentMethod(ApiPaymentMethodType.SERVICE_CREDITS)
    is PaymentMethod.Card -> ApiPaymentMethod(
        ApiPaymentMethodType.PSP_PROVIDED, id, ApiPaymentMethod.Type.CARD, brand = brand, last4 = last4, expiration = expiration,
    )
    is PaymentMethod.SepaDebit -> ApiPaymentMethod(ApiPaymentMethodType.PSP_PROVIDED, id, ApiPaymentMethod.Type.SEPA_DEBIT, last4 = last4)
    is PaymentMethod.Paypal -> ApiPaymentMethod(ApiPaymentMethodType.PSP_PROVIDED, id, ApiPaymentMethod.Type.PAYPAL, email = email)
}
