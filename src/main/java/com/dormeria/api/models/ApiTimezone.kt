package com.dormeria.api.models

import com.squareup.moshi.JsonClass

/** [identifier] is a tz database name, e.g. "Europe/Berlin". */
@JsonClass(generateAdapter = true)
data class ApiTimezone(
    val identifier: String,
)
