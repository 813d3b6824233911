/*
 * Streams of analytics events for taps on the position, menu and back floating buttons, where each
 * emission holds an event or is empty.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.lib.tracking.event.AnalyticsEvent
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

internal interface RideStateTrackingDelegate {
    val trackPositionFabTapEvent: Observable<Optional<AnalyticsEvent>>
    val trackMenuFabTapEvent: Observable<Optional<AnalyticsEvent>>
    val trackBackFabTapEvent: Observable<Optional<AnalyticsEvent>>
}
