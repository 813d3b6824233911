/*
 * Feeds the location stream into the screen state. Each point from MyLocationProvider becomes a
 * UserPositionChange, which the reducer copies into userPosition without emitting any action.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.domain.map.models.Point
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.location.MyLocationProvider
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Keeps the user's own position in the state while the screen runs (none without the location
 * permission).
 */
internal class UserPositionDelegate @Inject constructor(
    private val myLocationProvider: MyLocationProvider,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<UserPositionChange, Any> {
            changes {
                reduce<UserPositionChange> { change -> copy(userPosition = change.position).only }
            }
            events {
                // Until the provider emits, userPosition keeps its earlier value, which is null in
                // a fresh State.
                source { myLocationProvider.locations().map { UserPositionChange(it) } }
            }
        }
    }

    data class UserPositionChange(val position: Point)
}
