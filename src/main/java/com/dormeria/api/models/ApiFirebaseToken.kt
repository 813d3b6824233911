package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A custom sign-in token for the realtime database and the key its vehicle positions are encrypted with. */
@JsonClass(generateAdapter = true)
data class ApiFirebaseToken(
    val token: String,
    @Json(name = "encryption_key")
    val encryptionKey: String,
)
