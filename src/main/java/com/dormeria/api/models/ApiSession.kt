package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A login. [user] is null for a verified phone number without an account: the token is then only
 * good for signing up (and the bootstrap).
 */
@JsonClass(generateAdapter = true)
data class ApiSession(
    @Json(name = "access_token")
    val accessToken: String,
    val user: ApiAuthenticatedUser?,
)
