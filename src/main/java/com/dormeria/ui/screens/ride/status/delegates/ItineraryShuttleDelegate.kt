package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * The shuttle row of the itinerary opens the vehicle details, once the ride has a vehicle.
 */
internal class ItineraryShuttleDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, StatusAction> {
            changes {
                reduce<Change.ShuttleClicked> {
                    this + rideData?.takeIf { it.vehicleData != null }?.let { StatusAction.NavigateToVehicleDetails(it.rideId) }
                }
            }
        }
    }

    sealed class Change {
        object ShuttleClicked : Change()
    }
}
