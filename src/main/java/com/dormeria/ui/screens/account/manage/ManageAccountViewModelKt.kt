/*
 * Copies user profile data into the screen State, trimming the name and phone and keeping every
 * other field of the receiver.
 */
package com.dormeria.ui.screens.account.manage

import com.dormeria.plugins.userprofile.UserProfile

private const val TAG = "ManageAccount"

/**
 * Example: a null first name and last name "Doe" give " Doe", which trim turns into "Doe".
 */
internal fun State.copyFromUserProfile(userProfile: UserProfile) =
    copy(
        fullName = "${userProfile.firstName.orEmpty()} ${userProfile.lastName.orEmpty()}".trim(),
        customerId = userProfile.customerId,
        phoneNumber = userProfile.phoneNumber.trim(),
        email = if (userProfile.emailAddress.isNotBlank()) {
            Email(
                userProfile.emailAddress,
                userProfile.isEmailAddressConfirmed
            )
        } else {
            // A blank address gives a null email rather than an empty one.
            null
        },
        userProfileVersion = userProfile.version
    )
