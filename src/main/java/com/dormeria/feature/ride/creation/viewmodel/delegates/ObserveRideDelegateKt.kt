/*
 * Helpers for the ride-observing delegate. whenReady runs a block only on a ready state; for any
 * other state it yields an effect that keeps the state and has no action. getCancellationSignal
 * turns a cancelled offer into a signal to show its cancellation note.
 */
@file:JvmName("ObserveRideDelegateKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.OfferStatus
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.utils.toCancellationNote
import com.dormeria.feature.ride.creation.viewmodel.Action

import de.halfbit.knot.Effect

private fun State.whenReady(block: State.Ready.() -> Effect<State, Action>): Effect<State, Action> =
    when (this) {
        is State.Ready -> block(this)
        else -> Effect.WithAction(this, null)
    }

/**
 * Returns null when the offer is not cancelled, and also when toCancellationNote gives no note.
 */
internal fun DefaultObserveRideDelegate.Change.UpdateRide.getCancellationSignal(): CancellationSignal? {
    val offerStatus = rideData.offerStatus

    val cancellationNote = (offerStatus as? OfferStatus.Cancelled)
        ?.toCancellationNote(
            rideData.publicTransportUri,
            rideData.cancellationReasonTranslated,
        )

    return when {
        cancellationNote != null -> CancellationSignal.ShowCancellation(cancellationNote)
        else -> null
    }
}
