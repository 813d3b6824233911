/*
 * Mirrors the configuration's tracking flag into a field, set from a subscription made at
 * construction, and logs events only while that field is true.
 */
package com.dormeria.lib.tracking

import androidx.core.os.bundleOf
import com.dormeria.lib.tracking.event.Event
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports events to Firebase Analytics while the user allows tracking. */
class TrackingProvider(
    private val firebaseAnalytics: FirebaseAnalytics,
    trackingConfiguration: TrackingConfiguration,
) {
    /**
     * Volatile because the write and the read may happen on different threads. It is false until
     * the first value arrives, so events tracked earlier are dropped.
     */
    @Volatile
    private var isTrackingEnabled = false

    init {
        trackingConfiguration.isTrackingEnabled.subscribe { enabled ->
            isTrackingEnabled = enabled
            firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        }
    }

    fun track(event: Event) {
        if (isTrackingEnabled) firebaseAnalytics.logEvent(event.name, bundleOf(*event.data.toList().toTypedArray()))
    }
}
