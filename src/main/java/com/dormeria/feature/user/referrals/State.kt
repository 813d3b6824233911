package com.dormeria.feature.user.referrals

/**
 * Only Ready carries data; the other states hold nothing.
 */
internal sealed class State {
    object Initial : State()
    object Loading : State()
    open class Ready(
        val productName: String,
        val appUrl: String,
        val refer: Refer,
        val redeem: Redeem
    ) : State() {
        /** The redeemed code was refused; this shows until the code is changed. */
        class InvalidCode(productName: String, appUrl: String, refer: Refer, redeem: Redeem) :
            Ready(productName, appUrl, refer, redeem)
    }

    object RetryPopulated : State()
}
