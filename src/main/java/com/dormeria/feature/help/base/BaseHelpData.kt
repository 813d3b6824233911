package com.dormeria.feature.help.base

/**
 * The data to display on the base help screen.
 *
 * @property termsOfServiceUrl The url that leads to the terms of service.
 * @property privacyPolicyUrl The url that leads to the privacy policy.
 * @property helpUrl The url that leads to the help/FAQ website.
 * @property supportWebsiteUrl The url that leads to the support website.
 * @property supportEmail The support email address.
 * @property supportPhoneNumber The support phone number.
 * @property smsSupportPhoneNumber The phone number to use for SMS support.
 */
data class BaseHelpData(
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val helpUrl: String?,
    val supportWebsiteUrl: String?,
    val supportEmail: String?,
    val supportPhoneNumber: String?,
    val smsSupportPhoneNumber: String?,
)
