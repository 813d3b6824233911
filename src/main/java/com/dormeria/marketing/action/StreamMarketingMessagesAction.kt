package com.dormeria.marketing.action

import com.dormeria.marketing.Message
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
