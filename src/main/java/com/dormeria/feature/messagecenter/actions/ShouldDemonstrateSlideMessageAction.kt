package com.dormeria.feature.messagecenter.actions

/**
 * Whether the inbox still has to show that a message is slid aside to delete it.
 */
interface ShouldDemonstrateSlideMessageAction {
    operator fun invoke(): Boolean
}
