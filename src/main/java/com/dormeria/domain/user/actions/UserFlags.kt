/*
 * Holds three optional user flags, each defaulting to null when omitted.
 */
package com.dormeria.domain.user.actions

data class UserFlags(
    val termsAccepted: Boolean? = null,
    val minimumAgeConfirmed: Boolean? = null,
    val analyticsTracking: Boolean? = null
)
