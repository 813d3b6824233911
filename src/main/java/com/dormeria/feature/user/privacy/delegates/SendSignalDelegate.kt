/*
 * Every Signal that a reducer emits as an action reaches this prime's watch, which pushes it into
 * the PublishSubject shared through CommonsModule. watch only observes, so a signal causes no
 * state change here. A PublishSubject without a subscriber at that moment drops the signal.
 */
package com.dormeria.feature.user.privacy.delegates

import com.dormeria.feature.user.privacy.model.Signal
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Publishes the [Signal]s that the reducers of all delegates emit as actions.
 */
internal class SendSignalDelegate @Inject constructor(
    private val signaler: PublishSubject<Signal>,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Any, Signal> {
            actions {
                watch<Signal> { signaler.onNext(it) }
            }
        }
    }
}
