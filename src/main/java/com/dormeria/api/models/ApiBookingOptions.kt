package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Extras the passenger asks for with a ride. */
@JsonClass(generateAdapter = true)
data class ApiBookingOptions(
    @Json(name = "extra_places")
    val extraPlaces: List<ExtraPlace>,
) {
    enum class ExtraPlace { STORAGE_SPACE }
}
