/*
 * Describes one ride offer as display-ready text references, plus its transport hops and an
 * optional analytics event.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiOfferedSolution
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.textref.TextRef

internal data class RideOffer(
    val id: String,
    val bookable: Boolean,
    val startTimeText: TextRef,
    val fareText: TextRef,
    val changeNumText: TextRef,
    val durationText: TextRef,
    val walkDurationText: TextRef,
    val hops: List<Hop>,
    val trackEvent: AnalyticsEvent?,
) {
    /**
     * Icon and colour are plain Int values, and the transport name may be null.
     */
    data class Hop(
        val transportMode: ApiOfferedSolution.Hop.TransportMode,
        val duration: Int,
        val transportName: String?,
        val transportTypeIcon: Int,
        val transportTypeColor: Int,
    )
}
