package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** [phoneNumber] in international format, e.g. "+4915112345678". */
@JsonClass(generateAdapter = true)
data class ApiPhoneVerificationRequest(
    @Json(name = "phone_number")
    val phoneNumber: String,
)
