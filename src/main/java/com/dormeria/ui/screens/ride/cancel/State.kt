/*
 * Sealed states for the ride-cancellation screen; every case except Initial carries the ride id,
 * and only HasToken holds the token, reasons and selection.
 */
package com.dormeria.ui.screens.ride.cancel

import com.dormeria.ui.screens.ride.cancel.model.CancellationReason
import com.dormeria.ui.screens.ride.cancel.model.CancellationToken

internal sealed class State {
    object Initial : State()

    data class FetchingInitialData(val rideId: String) : State()

    data class NoToken(val rideId: String) : State()

    data class HasToken(
        val rideId: String,
        val token: CancellationToken,
        val cancellationReason: List<CancellationReason>,
        val selectedCancellationReason: CancellationReason?,
        val cancellation: Cancellation
    ) : State()
}
