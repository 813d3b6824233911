/*
 * Reverse geocodes the origin and destination points that the current step still has to evaluate,
 * and stores each address found in that step. Lookups start only after the set of points has
 * stayed unchanged for REVERSE_GEOCODING_MIN_DURATION_MILLIS, timed on the injected scheduler.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.ReverseGeocodeAction
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.utils.destinationSetting
import com.dormeria.feature.ride.creation.utils.originSetting
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Looks up the address of a place picked on the map once the pin has rested for a moment.
 */
@RideCreationScope
internal class DefaultReverseGeocodingDelegate @Inject constructor(
    private val reverseGeocodeAction: ReverseGeocodeAction,
    private val computationScheduler: Scheduler,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            events {
                source {
                    // Each Ready state gives zero, one or two points, and equal lists are dropped,
                    // so unrelated updates don't restart the wait. switchMap cancels the lookups
                    // for the previous list, and an empty list starts none. The two lookups run
                    // side by side, so their addresses may arrive in either order, and a lookup
                    // with no result adds no change.
                    knot.state.ofType<State.Ready>()
                        .map { state -> listOfNotNull(state.step.originSetting.pointToEvaluate, state.step.destinationSetting.pointToEvaluate) }
                        .distinctUntilChanged()
                        .debounce(REVERSE_GEOCODING_MIN_DURATION_MILLIS, TimeUnit.MILLISECONDS, computationScheduler)
                        .switchMap { points ->
                            Observable.fromIterable(points)
                                .flatMapMaybe { point -> reverseGeocodeAction(point) }
                                .map { Change.AddressResolved(it) }
                        }
                }
            }
            changes {
                // A Starting state ignores the address; otherwise the step decides which of its
                // settings the address matches.
                reduce<Change.AddressResolved> { change ->
                    when (this) {
                        is State.Starting -> only
                        is State.Ready -> copy(step = step.updateWithMatchingAddress(change.address)).only
                    }
                }
            }
        }
    }

    private sealed class Change {
        data class AddressResolved(val address: Location.Address) : Change()
    }
}
