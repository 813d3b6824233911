/*
 * Holds a text, a no-argument callback and an analytics event as one value.
 */
package com.dormeria.feature.ride.creation.widgets

import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.textref.TextRef

data class CallableTextItem(
    val text: TextRef,
    val callback: () -> Unit,
    val analyticsEvent: AnalyticsEvent,
)
