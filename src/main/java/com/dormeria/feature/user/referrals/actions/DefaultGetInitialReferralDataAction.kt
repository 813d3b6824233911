/*
 * Builds the initial referral screen data by running the redeem eligibility check and the referral
 * data fetch together and merging their results. The two Singles are zipped, so both must emit
 * before anything is produced, and an error from either source fails the whole zip. Product name
 * and app URL are read synchronously inside the combiner.
 */
package com.dormeria.feature.user.referrals.actions

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

internal class DefaultGetInitialReferralDataAction @Inject constructor(
    private val canRedeemReferralCodeAction: CanRedeemReferralCodeAction,
    private val getAppUrlAction: GetAppUrlAction,
    private val getReferralDataAction: GetReferralDataAction,
    private val getProductNameAction: GetProductNameAction
) : GetInitialReferralDataAction {
    override fun invoke(): Single<GetInitialReferralDataAction.Result> =
            Singles.zip(
                canRedeemReferralCodeAction(),
                getReferralDataAction()
            ) { canRedeemResult, referralDataResult ->
                if (canRedeemResult is CanRedeemReferralCodeAction.Result.Success &&
                    referralDataResult is GetReferralDataAction.Result.Success
                ) {
                    GetInitialReferralDataAction.Result.Success(
                        productName = getProductNameAction(),
                        description = referralDataResult.description,
                        invitesLeft = referralDataResult.invitesLeft,
                        code = referralDataResult.code,
                        appUrl = getAppUrlAction(),
                        canRedeem = canRedeemResult.canRedeem
                    )
                } else {
                    // Any non-Success result on either side, including Interrupted, collapses to
                    // this single Error.
                    GetInitialReferralDataAction.Result.Error
                }
            }
}
