package com.dormeria.feature.user.referrals.prompt

import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.ui.screens.AutoDisposingViewModel
import dagger.Binds
import dagger.Module
import io.reactivex.Observable

/**
 * The prompt after a rating to share the user's referral code.
 */
abstract class ReferralsPromptViewModel : AutoDisposingViewModel() {
    /** The referral data could not be loaded; the prompt closes. */
    abstract val error: Observable<Unit>
    abstract val loading: Observable<Boolean>
    abstract val closeAndShareButtonEnabled: Observable<Boolean>
    abstract val referralData: Observable<ReferralData>
}

@Module
internal interface ReferralsPromptViewModelBinder {
    @Binds
    fun bind(viewModel: DefaultReferralsPromptViewModel): ReferralsPromptViewModel
}
