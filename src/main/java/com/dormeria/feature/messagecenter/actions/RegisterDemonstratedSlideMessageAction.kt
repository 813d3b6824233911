package com.dormeria.feature.messagecenter.actions

/**
 * Records that the inbox has shown how a message is slid aside, so it is not shown again.
 */
interface RegisterDemonstratedSlideMessageAction {
    operator fun invoke()
}
