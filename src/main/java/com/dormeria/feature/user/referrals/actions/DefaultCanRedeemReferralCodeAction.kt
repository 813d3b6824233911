/*
 * Decides whether the current user may still redeem a referral code by combining the user profile
 * fetch with the referral feature check. The profile Single is mapped into this action's own
 * result type, and a thrown error is logged and turned into Error instead of reaching subscribers
 * through onError.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.user.actions.GetUserProfileAction
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultCanRedeemReferralCodeAction @Inject constructor(
    private val getUserProfileAction: GetUserProfileAction,
    private val referralsEnabledAction: ReferralsEnabledAction
) : CanRedeemReferralCodeAction {
    override fun invoke(): Single<CanRedeemReferralCodeAction.Result> = getUserProfileAction()
            .map { userResult ->
                val referralsEnabled = referralsEnabledAction()
                when (userResult) {
                    GetUserProfileAction.Result.Interrupted ->
                        CanRedeemReferralCodeAction.Result.Interrupted
                    GetUserProfileAction.Result.Error -> CanRedeemReferralCodeAction.Result.Error
                    is GetUserProfileAction.Result.Success ->
                        createSuccessResult(referralsEnabled, userResult)
                }
            }
            .onErrorReturn { e ->
                if (Logger.isLoggable(Severity.ERROR)) {
                    Logger.logError(this, "Failed to determine if referral code can be redeemed", e)
                }
                // Emitting a result value here means downstream zips or subscribers never see an
                // error signal from this action.
                CanRedeemReferralCodeAction.Result.Error
            }

    private fun createSuccessResult(
        referralsEnabled: Boolean,
        userResult: GetUserProfileAction.Result.Success
    ): CanRedeemReferralCodeAction.Result.Success {
        val hasRedeemedReferralCode = userResult.userProfile.hasRedeemedReferralCode
        // Both conditions must hold: referrals enabled but a code already redeemed gives false,
        // and referrals disabled gives false whatever the profile says.
        val canRedeem = referralsEnabled && !hasRedeemedReferralCode
        return CanRedeemReferralCodeAction.Result.Success(canRedeem)
    }
}
