package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * A point of a ride with its address. [time] is when the ride is there; [displayTimes] is what
 * to show for it (one time, or two for a window). The walking fields describe the way between
 * an origin and its pickup (or a drop-off and its destination).
 */
@JsonClass(generateAdapter = true)
data class ApiLocation(
    val lat: Double,
    val lng: Double,
    @Json(name = "location_name")
    val locationName: String?,
    @Json(name = "street_name")
    val streetName: String?,
    @Json(name = "street_number")
    val streetNumber: String?,
    @Json(name = "postal_code")
    val postalCode: String?,
    val city: String?,
    val county: String?,
    val country: String?,
    @Json(name = "formatted_street")
    val formattedStreet: String?,
    val time: Instant?,
    @Json(name = "walking_duration")
    val walkingDuration: Long?,
    @Json(name = "station_id")
    val stationId: String?,
    val station: ApiStation?,
    @Json(name = "walking_track")
    val walkingTrack: ApiTrack?,
    @Json(name = "walking_distance")
    val walkingDistance: Int?,
    @Json(name = "display_times")
    val displayTimes: List<Instant>?,
)
