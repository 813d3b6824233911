/*
 * An edit-passengers click adds a navigation signal built from the current ride data's passengers,
 * booking constraints and ride id. Before any ride data is loaded, the click adds nothing and
 * leaves the state unchanged.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Opens the passenger options of the booked ride with its passengers and constraints.
 */
internal class EditPassengersDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Signal> {
            changes {
                reduce<Change.EditPassengersClicked> {
                    this + rideData?.let {
                        Signal.NavigateToEditPassengers(it.passengers, it.bookingConstraints, it.rideId)
                    }
                }
            }
        }
    }

    sealed class Change {
        object EditPassengersClicked : Change()
    }
}
