package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A confirmed Stripe payment method, or a PayPal nonce with its device data. */
@JsonClass(generateAdapter = true)
data class ApiPaymentMethodRequest(
    val type: ApiPaymentMethod.Type,
    @Json(name = "stripe_payment_method_id")
    val stripePaymentMethodId: String?,
    @Json(name = "paypal_nonce")
    val paypalNonce: String?,
    @Json(name = "paypal_device_data")
    val paypalDeviceData: String?,
)
