/*
 * Immutable registration screen state: configured URLs and minimum age, entered names and email,
 * consent choices, and flags for invalid input, signing up and opening a URL.
 */
package com.dormeria.feature.user.registration

internal data class State(
    val emailRequired: Boolean,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val imprintUrl: String,
    val minimumAge: Int?,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val receipts: Receipts,
    val minimumAgeConfirmed: Boolean = false,
    val newsletters: Newsletter,
    val terms: Boolean = false,
    val invalidInputFields: Boolean = false,
    val signingUp: Boolean = false,
    val openingUrl: Boolean = false,
)
