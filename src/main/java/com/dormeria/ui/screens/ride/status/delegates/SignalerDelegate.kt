/*
 * Forwards each Signal action in the composite knot to the injected PublishSubject, where
 * subscribers outside the knot receive it.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Publishes the [Signal]s that the reducers of all delegates emit as actions.
 */
internal class SignalerDelegate @Inject constructor(
    private val signaler: PublishSubject<Signal>,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Any, Signal> {
            actions {
                // A PublishSubject does not replay, so a signal emitted before anyone subscribes
                // is lost.
                watch<Signal> { signaler.onNext(it) }
            }
        }
    }
}
