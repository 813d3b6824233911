package com.dormeria.feature.user.referrals.model

import com.dormeria.textref.TextRef

/**
 * The user's referral code with the invitations left, and the message shared with it.
 */
data class ReferralData(
    val description: String,
    val invitationsLeft: Int,
    val code: String,
    val message: TextRef,
)
