/*
 * Builds a Knot state machine that starts in Initializing and moves to Ready with whatever data
 * the help action returns from its suspend event source.
 */
package com.dormeria.feature.help.base

import com.dormeria.lib.knot.suspendSource
import de.halfbit.knot.Knot
import de.halfbit.knot.knot

internal fun createKnot(
    action: BaseHelpAction
): Knot<State, Change> = knot<State, Change, Unit> {
    state {
        initial = State.Initializing
    }
    events {
        suspendSource {
            val data = action.invoke()
            Change.Initialized(data)
        }
    }
    changes {
        reduce { change ->
            when (change) {
                is Change.Initialized -> State.Ready(change.data).only
            }
        }
    }
}
