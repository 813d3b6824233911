/*
 * Contract taking the ids of the messages to delete; being a Set, it holds each id only once.
 */
package com.dormeria.marketing.action

fun interface DeleteMarketingMessagesAction {
    operator fun invoke(messageIds: Set<String>)
}
