package com.dormeria.api.models

import com.squareup.moshi.JsonClass

/** An area as a GeoJSON MultiPolygon (polygons of rings of [lng, lat] positions), with its name. */
@JsonClass(generateAdapter = true)
data class ApiArea(
    val type: String,
    val coordinates: List<List<List<List<Double>>>>,
    val address: String?,
)
