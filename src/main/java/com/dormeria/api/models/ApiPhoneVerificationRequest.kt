package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [phoneNumber] in international format, e.g. "+4915112345678"; [usDataTransferApproved] is null
 * where the user was not asked about the data transfer to the USA.
 */
@JsonClass(generateAdapter = true)
data class ApiPhoneVerificationRequest(
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "us_data_transfer_approved")
    val usDataTransferApproved: Boolean? = null,
)
