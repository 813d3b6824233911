/*
 * Request body settling failed payments with a chosen payment method; its PayPal secure element
 * may be null.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPaymentRecoveryRequest(
    @Json(name = "payment_method")
    val paymentMethod: ApiPaymentMethod,
    @Json(name = "paypal_secure_element")
    val paypalSecureElement: String?,
)
