/*
 * Entry point for code outside the graph to reach the marketing actions and the message-id stream.
 * Reading instance before it is assigned throws UninitializedPropertyAccessException, because it
 * is lateinit.
 */
package com.dormeria.marketing

import com.dormeria.marketing.action.DeleteMarketingMessagesAction
import com.dormeria.marketing.action.IsMarketingSupportedAction
import com.dormeria.marketing.action.SetMarketingForUserAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction

interface MarketingComponent {
    fun isMarketingSupportedAction(): IsMarketingSupportedAction
    fun setMarketingForUserAction(): SetMarketingForUserAction
    fun streamMarketingMessagesAction(): StreamMarketingMessagesAction
    fun deleteMarketingMessagesAction(): DeleteMarketingMessagesAction
    fun messageCenterStream(): MessageCenterStreamer

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: MarketingComponent
    }
}
