package com.dormeria.marketing

/** How Airship is set up for the logged-in user. */
data class MarketingConfiguration(
    val appKey: String,
    val appSecret: String,
    val inProduction: Boolean,
    val namedUserId: String,
    val optedIn: Boolean,
)
