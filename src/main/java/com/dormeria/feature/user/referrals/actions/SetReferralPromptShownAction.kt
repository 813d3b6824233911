/*
 * Writes true to the persisted prompt flag. No code here resets the flag to false, so once it is
 * set the prompt reads as shown on every later start.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.lib.local.storage.PersistedValue
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * Remembers that the referral prompt was shown.
 */
interface SetReferralPromptShownAction {
    operator fun invoke()
}

class DefaultSetReferralPromptShownAction @Inject constructor(
    private val referralPromptShown: PersistedValue<Boolean>,
) : SetReferralPromptShownAction {
    override fun invoke() {
        referralPromptShown.value = true
    }
}

/**
 * DefaultSetReferralPromptShownAction gets its PersistedValue<Boolean> from whichever module the
 * component installs.
 */
@Module
internal interface SetReferralPromptShownActionBinder {
    @Binds
    fun bind(implementation: DefaultSetReferralPromptShownAction): SetReferralPromptShownAction
}
