package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * New passengers of a booked ride. To price them the versions are left out; to book them they
 * are the ride and fare versions the passenger agreed to.
 */
@JsonClass(generateAdapter = true)
data class ApiPassengersUpdateRequest(
    val passengers: List<ApiPassengerSelectionRequest>,
    @Json(name = "ride_version")
    val rideVersion: Int? = null,
    @Json(name = "fare_version")
    val fareVersion: Int? = null,
    @Json(name = "paypal_secure_element")
    val paypalSecureElement: String? = null,
)
