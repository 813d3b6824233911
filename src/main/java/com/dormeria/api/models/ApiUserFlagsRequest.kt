package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A null flag is left as it is. */
@JsonClass(generateAdapter = true)
data class ApiUserFlagsRequest(
    @Json(name = "tracking_enabled")
    val trackingEnabled: Boolean? = null,
    @Json(name = "newsletter_enabled")
    val newsletterEnabled: Boolean? = null,
    @Json(name = "receipts_enabled")
    val receiptsEnabled: Boolean? = null,
    @Json(name = "minimum_age_confirmed")
    val minimumAgeConfirmed: Boolean? = null,
)
