package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** [code] is the PIN of the SMS sent for [phoneNumber]. */
@JsonClass(generateAdapter = true)
data class ApiLoginRequest(
    @Json(name = "phone_number")
    val phoneNumber: String,
    val code: String,
)
