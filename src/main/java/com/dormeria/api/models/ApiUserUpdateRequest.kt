package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Changes the fields that are set. [version] is the profile version the change was made on; a
 * new [phoneNumber] needs the [code] of an SMS sent to it.
 */
@JsonClass(generateAdapter = true)
data class ApiUserUpdateRequest(
    val version: Int,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    val email: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    val code: String? = null,
)
