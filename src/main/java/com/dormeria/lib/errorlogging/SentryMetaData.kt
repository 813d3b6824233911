package com.dormeria.lib.errorlogging

/** The tags every Sentry event carries. */
data class SentryMetaData(
    val appIdTag: String,
    val wlAppIdTag: String,
    val versionTag: String,
    val environmentTag: String,
)
