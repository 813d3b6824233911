/*
 * Wraps one required, non-null url string, keyed "url" in JSON.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLogPayUrl(
    val url: String,
)
