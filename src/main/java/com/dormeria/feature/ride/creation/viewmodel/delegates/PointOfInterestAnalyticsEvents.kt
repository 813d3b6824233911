/*
 * Groups the analytics events for a point-of-interest cluster item, marker and info window; any of
 * them may be null.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.lib.tracking.event.AnalyticsEvent

internal data class PointOfInterestAnalyticsEvents(
    val clusterItemEvent: AnalyticsEvent?,
    val markerItemEvent: AnalyticsEvent?,
    val infoWindowEvent: AnalyticsEvent?,
)
