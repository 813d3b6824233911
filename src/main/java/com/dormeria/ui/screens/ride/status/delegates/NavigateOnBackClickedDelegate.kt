package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.RideStatus
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Back from a ride of the booking list goes back to the list, from a ride booked for later back
 * to the trip selection; a ride that is under way has nothing behind it, so the app is left.
 */
internal class NavigateOnBackClickedDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                reduce<Change.BackClicked> {
                    this + when {
                        rideMode == RideMode.Historical -> Signal.NavigateBack
                        rideStatus == RideStatus.Booked.Future -> StatusAction.NavigateBackOrToTripSelection
                        else -> StatusAction.FinishActivity
                    }
                }
            }
        }
    }

    sealed class Change {
        object BackClicked : Change()
    }
}
