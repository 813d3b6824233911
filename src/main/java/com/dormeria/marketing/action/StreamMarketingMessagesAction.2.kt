package com.dormeria.marketing.action

import com.dormeria.marketing.Message
import kotlinx.coroutines.flow.Flow

/** The user's marketing inbox, following opt-in, opt-out, login and logout. */
fun interface StreamMarketingMessagesAction {
    operator fun invoke(): Flow<Inbox>

    sealed class Inbox {
        /** No user, or marketing is not offered. */
        object Disabled : Inbox()

        sealed class Enabled : Inbox() {
            object OptedOut : Enabled()

            data class OptedIn(val messages: Set<Message>) : Enabled()
        }
    }
}
