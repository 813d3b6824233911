package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The stored rating of a ride. */
@JsonClass(generateAdapter = true)
data class ApiRatingResponse(
    val id: String,
    @Json(name = "ride_rating")
    val rideRating: Int?,
    val comment: String?,
)
