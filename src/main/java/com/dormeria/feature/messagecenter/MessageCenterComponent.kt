package com.dormeria.feature.messagecenter

import com.dormeria.BaseComponent
import com.dormeria.marketing.MarketingComponent
import dagger.Component

/**
 * Dagger component for the message centre inbox.
 */
@Component(
    dependencies = [
        BaseComponent::class,
        MarketingComponent::class,
    ],
    modules = [PeekManagerModule::class],
)
interface MessageCenterComponent {
    fun messageCenterViewModel(): MessageCenterViewModel
}
