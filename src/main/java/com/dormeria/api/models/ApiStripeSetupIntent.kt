/*
 * Holds one required string, read from and written to the client_secret key.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStripeSetupIntent(
    @Json(name = "client_secret")
    val clientSecret: String,
)
