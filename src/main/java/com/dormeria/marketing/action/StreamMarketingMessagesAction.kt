package com.dormeria.marketing.action

import com.dormeria.marketing.Message
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import com.urbanairship.messagecenter.Message as UAMessage

internal fun List<UAMessage>.toMessages(): Set<Message> {
    return this
        .filter {
            !it.isDeleted && !it.isExpired //don't forward messages that are deleted or expired
        }
        .mapTo(HashSet()) { uaMessage ->
            Message(
                id = uaMessage.messageId,
                title = uaMessage.title,
                isRead = uaMessage.isRead,
                sent = Instant.ofEpochMilli(uaMessage.sentDateMS)
            )
        }
}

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
