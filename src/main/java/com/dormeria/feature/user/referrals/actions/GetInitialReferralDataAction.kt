package com.dormeria.feature.user.referrals.actions

import io.reactivex.Single

/**
 * Everything the referral screens show: the user's code and invitations, the product and app to
 * share, and whether the user may still redeem a code.
 */
interface GetInitialReferralDataAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(
            val productName: String,
            val description: String,
            val invitesLeft: Int,
            val code: String,
            val appUrl: String,
            val canRedeem: Boolean,
        ) : Result()

        object Error : Result()
    }
}
