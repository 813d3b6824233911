/*
 * Turns the NavigateBack event into the NavigateBack signal and leaves the state as it is. Signal
 * is the prime's action type, so the signal travels as an action to SendSignalDelegate, which
 * publishes it.
 */
package com.dormeria.feature.user.privacy.delegates

import com.dormeria.feature.user.privacy.model.Signal
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.feature.user.privacy.model.types.Event
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Leaves the screen when a dialog asks for it.
 */
internal class NavigationDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Event.NavigateBack, Signal> {
            changes {
                reduce<Event.NavigateBack> { this + Signal.NavigateBack }
            }
        }
    }
}
