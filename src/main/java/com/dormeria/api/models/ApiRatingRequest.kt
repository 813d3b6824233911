package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Ratings from 1 to 5; a criterion the user skipped is null. */
@JsonClass(generateAdapter = true)
data class ApiRatingRequest(
    @Json(name = "ride_version")
    val version: Int,
    @Json(name = "ride_rating")
    val rideRating: Int?,
    @Json(name = "waiting_time_rating")
    val waitingTimeRating: Int?,
    @Json(name = "punctuality_rating")
    val punctualityRating: Int?,
    @Json(name = "driver_rating")
    val driverRating: Int?,
    @Json(name = "vehicle_rating")
    val vehicleRating: Int?,
    @Json(name = "service_rating")
    val serviceRating: Int?,
    @Json(name = "vehicle_cleanliness_rating")
    val vehicleCleanlinessRating: Int?,
    val comment: String?,
)
