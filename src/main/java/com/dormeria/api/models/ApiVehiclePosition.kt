package com.dormeria.api.models

import com.squareup.moshi.JsonClass

/** Where the ride's vehicle is; [heading] in degrees from north. */
@JsonClass(generateAdapter = true)
data class ApiVehiclePosition(
    val lat: Double,
    val lng: Double,
    val heading: Double?,
)
