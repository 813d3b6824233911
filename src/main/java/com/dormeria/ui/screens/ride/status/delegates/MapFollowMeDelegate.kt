package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * The camera follows the ride until the user touches the map, and again once the user asks for
 * it with the my-location button.
 */
internal class MapFollowMeDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                reduce<Change.UserStartedInteracting> { (if (followMe) copy(followMe = false) else this).only }
                reduce<Change.UserStoppedInteracting> { (if (followMe) this else copy(followMe = true)).only }
            }
        }
    }

    sealed class Change {
        object UserStartedInteracting : Change()
        object UserStoppedInteracting : Change()
    }
}
