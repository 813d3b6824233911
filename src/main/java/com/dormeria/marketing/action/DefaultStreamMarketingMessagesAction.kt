/*
 * Maps each marketing status to an inbox stream. Unavailable becomes Disabled and OptedOut becomes
 * Enabled.OptedOut, while OptedIn hands its messages through OptedInInboxCollector.
 */
package com.dormeria.marketing.action

import com.dormeria.marketing.MarketingManager
import com.dormeria.marketing.action.StreamMarketingMessagesAction.Inbox
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class DefaultStreamMarketingMessagesAction(
    private val marketingManager: MarketingManager,
) : StreamMarketingMessagesAction {

    /**
     * flatMapLatest cancels the inner flow of the previous status when a new one arrives, so an
     * opt-out stops messages left over from the earlier opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<Inbox> = marketingManager.status.flatMapLatest { status ->
        when (status) {
            MarketingManager.Status.Unavailable -> flowOf(Inbox.Disabled)
            MarketingManager.Status.OptedOut -> flowOf(Inbox.Enabled.OptedOut)
            is MarketingManager.Status.OptedIn -> flow { status.messages.collect(OptedInInboxCollector(this)) }
        }
    }
}
