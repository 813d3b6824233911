package com.dormeria.lib.tracking.event

/**
 * A named user interaction that is reported to analytics.
 */
abstract class AnalyticsEvent(val name: String)
