/*
 * Copies the vehicle positions of one ride into the screen state. VehiclePositionEventsAction is
 * given this delegate, with its rideId and repository, and produces the events; the reducer stores
 * each VehiclePositionChange in vehiclePosition without emitting an action.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.plugins.vehicleposition.VehiclePositionRepository
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Keeps the latest position of the ride's vehicle in the state, as the repository reports it.
 */
internal class VehiclePositionDelegate @Inject constructor(
    internal val rideId: String,
    internal val vehiclePositionRepository: VehiclePositionRepository,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<VehiclePositionChange, Any> {
            changes {
                // Each position replaces the previous one; none is kept.
                reduce<VehiclePositionChange> { change -> copy(vehiclePosition = change.position).only }
            }
            events(VehiclePositionEventsAction(this@VehiclePositionDelegate))
        }
    }

    data class VehiclePositionChange(val position: ApiVehiclePosition)
}
