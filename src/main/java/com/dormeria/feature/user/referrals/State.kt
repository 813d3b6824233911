package com.dormeria.feature.user.referrals

/**
 * Only Ready carries data; the other states hold nothing.
 */
internal sealed class State {
    object Initial : State()
    object Loading : State()
    data class Ready(
        val productName: String,
        val appUrl: String,
        val refer: Refer,
        val redeem: Redeem
    ) : State()

    object Failure : State()
}
