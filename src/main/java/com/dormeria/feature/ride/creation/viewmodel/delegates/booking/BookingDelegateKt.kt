/*
 * Reducer helpers that run a block only while the state is Ready and in a Booking step. Otherwise
 * they return an Effect carrying the unchanged state and a null action, so callers can ignore
 * states that don't apply. The file also holds the 30-second booking countdown length and reads
 * the payment method out of a selection.
 */
@file:JvmName("BookingDelegateKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.PaymentSelection
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.viewmodel.Action
import de.halfbit.knot.Effect
import java.time.Duration

val bookingCountdownSeconds: Duration = Duration.ofSeconds(30)

/**
 * Filters by the reified type S. If step.info is null, or its bookingOperation is not an S, the
 * block is skipped and the state passes through unchanged.
 */
private inline fun <reified S : BookingOperation> State.whenReadyAnd(
    block: (State.Ready, S) -> Effect<State, Action>,
) = when (this) {
    is State.Ready -> when (val step = step) {
        is Step.Booking -> when (val operation = step.info?.bookingOperation) {
            is S -> block(this, operation)
            else -> null
        }
        else -> null
    }
    else -> null
} ?: Effect.WithAction<State, Action>(this, null)

internal fun State.whenReadyAndBookingStep(
    block: (State.Ready, Step.Booking) -> Effect<State, Action>,
) = when (this) {
    is State.Ready -> when (val step = step) {
        is Step.Booking -> block(this, step)
        else -> null
    }
    else -> null
} ?: Effect.WithAction<State, Action>(this, null)

/**
 * Only a Present selection yields a method; every other variant gives null.
 */
internal val PaymentSelection.paymentMethod: PaymentMethod?
    get() = when (this) {
        is PaymentSelection.Present -> selected
        else -> null
    }
