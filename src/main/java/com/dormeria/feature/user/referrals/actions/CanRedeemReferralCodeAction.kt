package com.dormeria.feature.user.referrals.actions

import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Whether the user may still redeem someone's referral code: only once, and only while referrals
 * are enabled. The Single does not fail.
 */
internal interface CanRedeemReferralCodeAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val canRedeem: Boolean) : Result()
        object Error : Result()
        object Interrupted : Result()
    }
}

@Module
internal interface CanRedeemReferralCodeActionBinder {
    @Binds
    fun bind(implementation: DefaultCanRedeemReferralCodeAction): CanRedeemReferralCodeAction
}
