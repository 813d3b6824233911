/*
 * Feeds each location from GetUserLocationAction into the state through withUserLocation, and
 * reads the user point back out of the state as a stream. The exposed stream therefore shows a
 * position only after the reducer has stored it.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.utils.withUserLocation
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.location.actions.GetUserLocationAction
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Follows the user's position while the location permission is granted.
 */
@RideCreationScope
internal class DefaultUserLocationDelegate @Inject constructor(
    knot: CompositeKnot<State>,
    private val getUserLocationAction: GetUserLocationAction,
) : UserLocationDelegate, PrimeRegistrar<State> {

    /**
     * Emits an empty value while the state holds no point, and drops state updates that leave the
     * point unchanged.
     */
    override val userLocation: Observable<Optional<Point>> = knot.state
        .map { it.userLocationData.point.toOptional() }
        .distinctUntilChanged()

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            events {
                source {
                    // A missing location arrives as a null point and is reduced like any other
                    // point.
                    getUserLocationAction().map { Change.UserLocation(it.value) }
                }
            }
            changes {
                reduce<Change.UserLocation> { change -> withUserLocation(change.point).only }
            }
        }
    }

    private sealed class Change {
        data class UserLocation(val point: Point?) : Change()
    }
}
