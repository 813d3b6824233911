/*
 * Declares the contract of the referral screen: Observable outputs for the view to bind, plus
 * three input callbacks. A Dagger binding maps the abstract type to DefaultReferralsViewModel, so
 * injection sites can ask for ReferralsViewModel.
 */
package com.dormeria.feature.user.referrals

import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.feature.user.referrals.model.ShareAppData
import com.dormeria.ui.screens.AutoDisposingViewModel
import dagger.Binds
import dagger.Module
import io.reactivex.Observable

/**
 * Invite friends: the user's referral code (or, with no invitations left, the app) to share, and
 * a friend's code to redeem once.
 */
abstract class ReferralsViewModel : AutoDisposingViewModel() {
    // Output
    abstract val progressBarVisibility: Observable<Boolean>
    abstract val referralData: Observable<ReferralData>
    abstract val shareAppData: Observable<ShareAppData>
    abstract val redeemVisible: Observable<Boolean>
    abstract val redeemEditTextEnabled: Observable<Boolean>
    abstract val redeemButtonEnabled: Observable<Boolean>
    abstract val retryVisible: Observable<Boolean>
    abstract val invalidCodeMessageVisible: Observable<Boolean>
    /**
     * The two action outputs carry only Unit. They mark one-off moments such as a failed or
     * accepted redemption rather than a state to render.
     */
    abstract val actionShowRedeemError: Observable<Unit>
    abstract val actionShowRedeemedCodeMessage: Observable<Unit>

    // Input
    abstract fun onRedeemClicked()
    abstract fun onRetryClicked()
    /**
     * This takes the code exactly as it was typed.
     */
    abstract fun onCodeEntered(code: String)
}

@Module
internal interface ReferralsViewModelBinder {
    @Binds
    fun bind(viewModel: DefaultReferralsViewModel): ReferralsViewModel
}
