package com.dormeria.marketing.action

import com.dormeria.marketing.MarketingConfiguration
import com.dormeria.marketing.Message
import kotlinx.coroutines.flow.Flow

/** Sets marketing up; returns the messages of the user's inbox. */
fun interface InitializeMarketingAction {
    operator fun invoke(configuration: MarketingConfiguration): Flow<Set<Message>>
}
