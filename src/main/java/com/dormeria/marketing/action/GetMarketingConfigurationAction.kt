package com.dormeria.marketing.action

import com.dormeria.marketing.MarketingConfiguration

/** The configuration for the logged-in user; null without one or when marketing is not offered. */
interface GetMarketingConfigurationAction {
    suspend operator fun invoke(): MarketingConfiguration?
}
