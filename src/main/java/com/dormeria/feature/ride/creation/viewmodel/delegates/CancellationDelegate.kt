/*
 * Publishes CancellationNote values as an Observable for subscribers to display.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.CancellationNote
import io.reactivex.Observable

internal interface CancellationDelegate {
    val showRideCancelled: Observable<CancellationNote>
}
