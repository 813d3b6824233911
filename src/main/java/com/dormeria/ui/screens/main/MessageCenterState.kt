package com.dormeria.ui.screens.main

/**
 * The drawer's message-center item: hidden when disabled, marked when unread messages wait.
 */
sealed class MessageCenterState {
    object Disabled : MessageCenterState()
    data class Enabled(val newItems: Boolean) : MessageCenterState()
}
