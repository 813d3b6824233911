package com.dormeria.feature.user.referrals.actions

import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * The user's referral code with the invitations left and the provider's description of the
 * programme. The Single does not fail.
 */
internal interface GetReferralDataAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val invitesLeft: Int, val code: String, val description: String) : Result()
        object Error : Result()
        object Interrupted : Result()
    }
}

@Module
internal interface GetReferralDataActionBinder {
    @Binds
    fun bind(implementation: DefaultGetReferralDataAction): GetReferralDataAction
}
