package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Requests a ride; the time to depart or arrive is the time of [origin] or [destination]. */
@JsonClass(generateAdapter = true)
data class ApiRideRequest(
    @Json(name = "product_id")
    val productId: String,
    val origin: ApiLocation,
    val destination: ApiLocation,
    val passengers: List<ApiPassengerSelectionRequest>,
    @Json(name = "booking_options")
    val bookingOptions: ApiBookingOptions?,
)
