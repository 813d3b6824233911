/*
 * A ticket click adds a NavigateToTicket signal carrying the ride data's ticket data, and the
 * state itself stays the same. A ride that has not loaded yet gives no signal either.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Opens the ride's ticket; without a ticket the click does nothing.
 */
internal class NavigateOnTicketClickedDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Signal> {
            changes {
                reduce<Change.TicketClicked> {
                    this + rideData?.ticketData?.let { Signal.NavigateToTicket(it) }
                }
            }
        }
    }

    sealed class Change {
        object TicketClicked : Change()
    }
}
