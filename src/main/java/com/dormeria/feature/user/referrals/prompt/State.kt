/*
 * The state of the prompt: Loading until the data arrives, then Ready holding it.
 */
package com.dormeria.feature.user.referrals.prompt

import com.dormeria.feature.user.referrals.model.ReferralData

internal sealed class State {
    object Loading : State()
    data class Ready(val referralData: ReferralData) : State()
}
