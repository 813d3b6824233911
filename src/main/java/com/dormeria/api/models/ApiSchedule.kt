package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/** One departure at a station; the current values are set when it runs late or moves. */
@JsonClass(generateAdapter = true)
data class ApiSchedule(
    val name: String,
    val direction: String?,
    @Json(name = "transport_type")
    val transportType: ApiPublicTransportType,
    @Json(name = "scheduled_departure")
    val scheduledDeparture: Instant,
    @Json(name = "current_departure")
    val currentDeparture: Instant?,
    @Json(name = "scheduled_platform")
    val scheduledPlatform: String?,
    @Json(name = "current_platform")
    val currentPlatform: String?,
)
