/*
 * Loads the user's referral details by mapping the user profile result and combining it with the
 * provider's referral feature settings. Interrupted and Error profile results pass through as
 * their counterparts. A Success profile yields referral data only when both the provider's
 * referrals config and the user's referral code exist. Stream errors are logged and converted into
 * Error, so subscribers get a value rather than onError.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.api.models.ApiProvider
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.user.actions.GetUserProfileAction
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultGetReferralDataAction @Inject constructor(
    private val getUserProfileAction: GetUserProfileAction,
    private val provider: ApiProvider
) : GetReferralDataAction {
    override fun invoke(): Single<GetReferralDataAction.Result> = getUserProfileAction()
            .map { userResult ->
                when (userResult) {
                    GetUserProfileAction.Result.Interrupted ->
                        GetReferralDataAction.Result.Interrupted

                    GetUserProfileAction.Result.Error -> GetReferralDataAction.Result.Error

                    is GetUserProfileAction.Result.Success ->
                        createResult(provider, userResult)
                }
            }
            .onErrorReturn { e ->
                if (Logger.isLoggable(Severity.ERROR)) {
                    Logger.logError(this, "Failed to get referral data", e)
                }
                GetReferralDataAction.Result.Error
            }

    private fun createResult(
        provider: ApiProvider,
        userResult: GetUserProfileAction.Result.Success
    ): GetReferralDataAction.Result {
        // The outer null check covers the provider config and the inner one covers the user's
        // code, and each missing piece logs its own message before returning Error; description
        // comes from the provider, invitesLeft and code from the profile.
        return provider.features.referrals?.let { referrals ->
            userResult.userProfile.referralCode?.let { referralCode ->
                GetReferralDataAction.Result.Success(
                    invitesLeft = userResult.userProfile.remainingReferrals,
                    code = referralCode,
                    description = referrals.description
                )
            } ?: run {
                if (Logger.isLoggable(Severity.ERROR)) {
                    Logger.logError(this, "Failed to get referral data. User referral code is " +
                        "null", null)
                }
                GetReferralDataAction.Result.Error
            }
        } ?: run {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(this, "Failed to get referral data. Referrals are disabled", null)
            }
            // Reached when referrals is null, the same condition ReferralsEnabledAction treats as
            // disabled.
            GetReferralDataAction.Result.Error
        }
    }
}
