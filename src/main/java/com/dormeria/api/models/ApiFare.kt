package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [version] changes whenever the price does. [finalPrice] is set once the ride is charged; a
 * custom message replaces the price altogether.
 */
@JsonClass(generateAdapter = true)
data class ApiFare(
    val version: Int,
    @Json(name = "booking_price")
    val bookingPrice: ApiMoney,
    @Json(name = "booking_price_type")
    val bookingPriceType: BookingPriceType,
    @Json(name = "final_price")
    val finalPrice: ApiMoney?,
    @Json(name = "show_custom_message")
    val showCustomMessage: Boolean,
) {
    @FallbackEnum(name = "FIXED")
    enum class BookingPriceType { FIXED, ESTIMATE }
}
