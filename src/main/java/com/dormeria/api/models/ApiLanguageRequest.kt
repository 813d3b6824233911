package com.dormeria.api.models

import com.squareup.moshi.JsonClass

/** [language] as an IETF tag, e.g. "de-DE". */
@JsonClass(generateAdapter = true)
data class ApiLanguageRequest(
    val language: String,
)
