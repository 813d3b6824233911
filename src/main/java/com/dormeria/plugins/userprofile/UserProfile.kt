package com.dormeria.plugins.userprofile

import com.dormeria.api.models.ApiAuthenticatedUser

/**
 * The logged-in user as the app shows it. [emailAddress] is empty when the user gave none;
 * [trackingEnabled] and [marketingEnabled] are null until the user has answered the primers.
 */
data class UserProfile(
    val id: String,
    val version: Int,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String,
    val isEmailAddressConfirmed: Boolean,
    val phoneNumber: String,
    val customerId: String?,
    val referralCode: String?,
    val remainingReferrals: Int,
    val hasRedeemedReferralCode: Boolean,
    val hasLogPayAccount: Boolean,
    val trackingEnabled: Boolean?,
    val newsletterEnabled: Boolean,
    val receiptsEnabled: Boolean,
    val marketingEnabled: Boolean?,
)

fun ApiAuthenticatedUser.toUserProfile() = UserProfile(
    id = id,
    version = version,
    firstName = firstName,
    lastName = lastName,
    emailAddress = email.orEmpty(),
    isEmailAddressConfirmed = emailConfirmed,
    phoneNumber = phoneNumber,
    customerId = customerId,
    referralCode = referralCode,
    remainingReferrals = remainingReferrals,
    hasRedeemedReferralCode = hasRedeemedReferralCode,
    hasLogPayAccount = hasLogPayAccount,
    trackingEnabled = trackingEnabled,
    newsletterEnabled = newsletterEnabled,
    receiptsEnabled = receiptsEnabled,
    marketingEnabled = marketingEnabled,
)
