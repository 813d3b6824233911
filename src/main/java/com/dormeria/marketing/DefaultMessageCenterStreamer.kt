/*
 * showMessage never suspends. receiveAsFlow hands each id to only one collector, and ids sent
 * before anyone collects stay in the channel.
 */
package com.dormeria.marketing

import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Keeps each opened message until somebody collects it. */
class DefaultMessageCenterStreamer @Inject constructor() : MessageCenterStreamer {

    /**
     * UNLIMITED capacity means trySend succeeds whenever the channel is open.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    override val messageIds: Flow<String> = channel.receiveAsFlow()

    fun showMessage(messageId: String) {
        channel.trySend(messageId)
    }
}
