package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Registers the phone number of the login made without an account; terms (and the minimum age,
 * where the provider has one) must be accepted.
 */
@JsonClass(generateAdapter = true)
data class ApiSignUpRequest(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val email: String?,
    @Json(name = "terms_accepted")
    val termsAccepted: Boolean,
    @Json(name = "minimum_age_confirmed")
    val minimumAgeConfirmed: Boolean,
    @Json(name = "newsletter_enabled")
    val newsletterEnabled: Boolean,
    @Json(name = "receipts_enabled")
    val receiptsEnabled: Boolean,
)
