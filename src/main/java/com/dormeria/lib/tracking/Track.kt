package com.dormeria.lib.tracking

import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.Event

/**
 * Reports the event through the app's tracking provider, which decides whether tracking is
 * allowed.
 */
fun track(event: AnalyticsEvent) {
    TrackingComponent.instance.trackingProvider().track(Event(event))
}

@JvmName("trackEvent")
fun AnalyticsEvent.track() = track(this)
