/*
 * Groups a marketing-messages inbox value with three boolean flags into one immutable value that
 * has data-class equality.
 */
package com.dormeria.ui.screens.main.actions

import com.dormeria.marketing.action.StreamMarketingMessagesAction

internal data class NavigationDrawerFeatures(
    val inbox: StreamMarketingMessagesAction.Inbox,
    val paymentOptionEnabled: Boolean,
    val promoCodesEnabled: Boolean,
    val referralsEnabled: Boolean,
)
