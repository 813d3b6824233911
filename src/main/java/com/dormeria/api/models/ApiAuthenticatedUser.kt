package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The logged-in user. [accessToken] is only sent by sign-up. Tracking and marketing are null until
 * the user has answered.
 */
@JsonClass(generateAdapter = true)
data class ApiAuthenticatedUser(
    val id: String,
    val version: Int,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    val email: String?,
    @Json(name = "email_confirmed")
    val emailConfirmed: Boolean,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "customer_id")
    val customerId: String?,
    @Json(name = "referral_code")
    val referralCode: String?,
    @Json(name = "remaining_referrals")
    val remainingReferrals: Int,
    @Json(name = "has_redeemed_referral_code")
    val hasRedeemedReferralCode: Boolean,
    @Json(name = "has_logpay_account")
    val hasLogPayAccount: Boolean,
    @Json(name = "terms_accepted")
    val termsAccepted: Boolean,
    @Json(name = "tracking_enabled")
    val trackingEnabled: Boolean?,
    @Json(name = "newsletter_enabled")
    val newsletterEnabled: Boolean,
    @Json(name = "receipts_enabled")
    val receiptsEnabled: Boolean,
    @Json(name = "marketing_enabled")
    val marketingEnabled: Boolean?,
    @Json(name = "access_token")
    val accessToken: String?,
)
