package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Contact and legal addresses of the app's operator. */
@JsonClass(generateAdapter = true)
data class ApiClientInfo(
    @Json(name = "support_email")
    val supportEmail: String?,
    @Json(name = "support_phone_number")
    val supportPhoneNumber: String?,
    @Json(name = "support_website_url")
    val supportWebsiteUrl: String?,
    @Json(name = "sms_phone_number")
    val smsPhoneNumber: String?,
    @Json(name = "help_url")
    val helpUrl: String?,
    @Json(name = "privacy_policy_url")
    val privacyPolicyUrl: String?,
    @Json(name = "terms_of_service_url")
    val termsOfServiceUrl: String?,
    @Json(name = "imprint_url")
    val imprintUrl: String?,
    @Json(name = "distribution_url")
    val distributionUrl: String?,
)
