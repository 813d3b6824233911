package com.dormeria.marketing.action

import com.dormeria.marketing.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every emitted set of messages into an opted-in inbox and forwards it downstream.
 */
class OptedInInboxCollector(
    private val downstream: FlowCollector<StreamMarketingMessagesAction.Inbox.Enabled.OptedIn>
) : FlowCollector<Set<Message>> {

    /**
     * Every set is forwarded as is; an empty set still produces an opted-in inbox with no
     * messages.
     */
    override suspend fun emit(value: Set<Message>) {
        downstream.emit(StreamMarketingMessagesAction.Inbox.Enabled.OptedIn(messages = value))
    }
}
