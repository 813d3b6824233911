/*
 * Wraps a CancellationNote in an Action, so a cancellation can travel through the knot's action
 * stream.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.CancellationNote

internal sealed class CancellationSignal : Action {
    data class ShowCancellation(val cancellationNote: CancellationNote) : CancellationSignal()
}
