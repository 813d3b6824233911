/*
 * Builds the referral prompt flag from SharedPreferences under one fixed key, then wraps it in the
 * action that reads it. Dagger passes the result of the first provides method into the second.
 */
package com.dormeria.feature.user.referrals

import android.content.SharedPreferences
import com.dormeria.feature.user.referrals.actions.DefaultHasShownReferralPromptAction
import com.dormeria.feature.user.referrals.actions.HasShownReferralPromptAction
import com.dormeria.lib.local.storage.PersistedValue
import com.dormeria.lib.local.storage.persistedBoolean
import dagger.Module
import dagger.Provides

/**
 * Whether the referral prompt was shown, kept across app starts.
 */
@Module
class ReferralsPromptModule {

    @Provides
    fun providesReferralPromptPersistedValue(sharedPreferences: SharedPreferences): PersistedValue<Boolean> =
        sharedPreferences.persistedBoolean(REFERRAL_PROMPT_SHOWN)

    @Provides
    fun provideGetReferralPromptAction(referralPromptShown: PersistedValue<Boolean>): HasShownReferralPromptAction =
        DefaultHasShownReferralPromptAction(referralPromptShown)

    private companion object {
        // This is the key in SharedPreferences. Renaming it stops a flag stored under the old key
        // from being read.
        const val REFERRAL_PROMPT_SHOWN = "referral_prompt_shown"
    }
}
