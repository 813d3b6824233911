/*
 * Reads the persisted prompt flag lazily. The Single looks up the value only when it is subscribed
 * to and wraps that value in Result.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.lib.local.storage.PersistedValue
import io.reactivex.Single

/**
 * Whether the referral prompt was shown already; it is shown only once.
 */
interface HasShownReferralPromptAction {
    operator fun invoke(): Single<Result>

    data class Result(val didShowReferralPrompt: Boolean)
}

class DefaultHasShownReferralPromptAction(
    private val referralPromptShown: PersistedValue<Boolean>,
) : HasShownReferralPromptAction {
    /**
     * fromCallable defers the read, so each subscription sees the flag as it is stored at that
     * moment.
     */
    override fun invoke(): Single<HasShownReferralPromptAction.Result> =
        Single.fromCallable { HasShownReferralPromptAction.Result(referralPromptShown.value) }
}
