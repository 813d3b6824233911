package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** [amount] in the smallest unit of the ride's currency. */
@JsonClass(generateAdapter = true)
data class ApiCreateTipRequest(
    val amount: Int,
    @Json(name = "payment_method")
    val paymentMethod: ApiPaymentMethod,
    @Json(name = "paypal_secure_element")
    val paypalSecureElement: String?,
)
