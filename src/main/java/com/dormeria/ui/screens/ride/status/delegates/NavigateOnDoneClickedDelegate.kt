/*
 * Every Done click adds the CompleteScene signal to the unchanged state. The ride's status and
 * data are not checked, so the signal is sent at any point of the ride.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Done closes the screen's workflow.
 */
internal class NavigateOnDoneClickedDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Signal> {
            changes {
                reduce<Change.DoneClicked> { this + Signal.CompleteScene }
            }
        }
    }

    sealed class Change {
        object DoneClicked : Change()
    }
}
