package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Books the ride (with the chosen solution when it offers several). */
@JsonClass(generateAdapter = true)
data class ApiBookingRequest(
    @Json(name = "ride_version")
    val rideVersion: Int,
    @Json(name = "solution_id")
    val solutionId: String?,
    @Json(name = "payment_method")
    val paymentMethod: ApiPaymentMethod?,
    @Json(name = "paypal_secure_element")
    val paypalSecureElement: String?,
)
