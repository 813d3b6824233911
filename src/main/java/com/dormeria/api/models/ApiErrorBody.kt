package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of every error response. */
@JsonClass(generateAdapter = true)
data class ApiErrorBody(
    @Json(name = "api_errors")
    val apiErrors: List<ApiError>,
) {
    /** [code] is machine-readable, [message] is meant for the user. */
    @JsonClass(generateAdapter = true)
    data class ApiError(
        val code: String,
        val message: String?,
    )
}
