package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.START_MAP_VIEWPORT
import com.dormeria.feature.ride.creation.domain.MapMovement
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.isPickingFixedStation
import com.dormeria.feature.ride.creation.utils.withMapMovement
import com.dormeria.feature.ride.creation.utils.withMapViewport
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Keeps the map camera and the state in step: camera moves are written into the state, and a new
 * viewport in the state moves the camera.
 */
@RideCreationScope
internal class DefaultMapDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
) : MapDelegate, PrimeRegistrar<State> {

    /**
     * The viewport of the latest state the knot delivered, without waiting: the knot delivers on
     * the main thread, so its first state may still be queued there.
     */
    override val currentMapViewport: MapViewport
        get() = (knot.state as BehaviorSubject<State>).value?.mapViewport ?: START_MAP_VIEWPORT

    override val mapViewport: Observable<MapViewport> = knot.state
        .map { it.mapViewport }
        .distinctUntilChanged()

    /**
     * The map can only be dragged while a place is being picked with the pin.
     */
    override val isMapDraggingEnabled: Observable<Boolean> = knot.state
        .map { state ->
            state is State.Ready && !state.isPickingFixedStation && when (state.step) {
                is Step.Time, is Step.PrebookingTime, is Step.Origin, is Step.Destination -> true
                is Step.Options, is Step.Offers, is Step.Booking -> false
            }
        }
        .distinctUntilChanged()

    override fun onMapDragging() = knot.change.accept(Change.Moved(MapMovement.DRAGGING))

    override fun onMapAnimating() = knot.change.accept(Change.Moved(MapMovement.ANIMATING))

    override fun onMapIdle(mapViewport: MapViewport) = knot.change.accept(Change.Idle(mapViewport))

    override fun recalculateViewport() = knot.change.accept(Change.RecalculateViewport)

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            changes {
                reduce<Change.Moved> { change -> withMapMovement(change.mapMovement).only }
                // The camera position the user or an animation settled on becomes the viewport
                // of the state, which also moves the pin's place along with it.
                reduce<Change.Idle> { change ->
                    withMapMovement(MapMovement.IDLE).withMapViewport(change.mapViewport).only
                }
                reduce<Change.RecalculateViewport> {
                    when (this) {
                        is State.Starting -> only
                        is State.Ready -> this.recalculateViewport().only
                    }
                }
            }
        }
    }

    private sealed class Change {
        data class Moved(val mapMovement: MapMovement) : Change()
        data class Idle(val mapViewport: MapViewport) : Change()
        object RecalculateViewport : Change()
    }
}
