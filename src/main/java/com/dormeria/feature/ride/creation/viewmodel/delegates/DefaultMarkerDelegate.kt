/*
 * Derives the center pin, the place markers, the pin lift, the out-of-area bubble and the route
 * from the knot's state stream. Each property maps knot.state, or readyState, which keeps only
 * Ready states, and then applies distinctUntilChanged, so the view gets a value only when it
 * differs from the last one. An absent marker is sent as an empty Optional rather than being
 * skipped, which lets the view hide it. Only serviceAreaErrorBubbleVisible is moved to
 * mainScheduler; the other streams emit on whatever thread knot.state delivers on.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.destinationPoint
import com.dormeria.feature.ride.creation.utils.dropoffPoint
import com.dormeria.feature.ride.creation.utils.isMapDragging
import com.dormeria.feature.ride.creation.utils.isMapIdle
import com.dormeria.feature.ride.creation.utils.isPickingFixedStation
import com.dormeria.feature.ride.creation.utils.originPoint
import com.dormeria.feature.ride.creation.utils.pickupPoint
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The pin in the middle of the map marks the place being picked; every other place of the ride
 * gets a marker of its own.
 */
@RideCreationScope
internal class DefaultMarkerDelegate @Inject constructor(
    knot: CompositeKnot<State>,
    private val areaContainsPointAction: AreaContainsPointAction,
    mainScheduler: Scheduler,
) : MarkerDelegate {

    /**
     * Emits nothing until the first Ready state and filters out any later state that is not Ready,
     * so the streams built on it keep their last value through such states.
     */
    private val readyState: Observable<State.Ready> = knot.state.ofType(State.Ready::class.java)

    /**
     * Built on knot.state rather than readyState, so a Starting state empties the pin. A Ready
     * state also gives empty while a fixed station is picked, or when the step's getLoungeOrNull()
     * returns null.
     */
    override val mapCenterPin: Observable<Optional<Lounge>> = knot.state
        .map { state ->
            (state as? State.Ready)?.takeUnless { it.isPickingFixedStation }?.step?.getLoungeOrNull().toOptional()
        }
        .distinctUntilChanged()

    /**
     * During Step.Origin the origin gets no marker of its own. In every other step it shows the
     * step's originPoint, which is empty when that step has none.
     */
    override val originPinLocation: Observable<Optional<Point>> = readyState
        .map { state -> state.step.takeUnless { it is Step.Origin }?.originPoint.toOptional() }
        .distinctUntilChanged()

    /**
     * In Step.Destination the marker is hidden only while the pin is used. For example, in
     * Step.Destination with isPickingFixedStation true, the takeUnless check fails and
     * destinationPoint is still shown.
     */
    override val destinationPinLocation: Observable<Optional<Point>> = readyState
        .map { state ->
            state.step.takeUnless { it is Step.Destination && !state.isPickingFixedStation }?.destinationPoint.toOptional()
        }
        .distinctUntilChanged()

    /**
     * Pickup and drop-off are never hidden by step. They show whenever the current step carries
     * such a point.
     */
    override val pickupPinLocation: Observable<Optional<Point>> = readyState
        .map { it.step.pickupPoint.toOptional() }
        .distinctUntilChanged()

    override val dropoffPinLocation: Observable<Optional<Point>> = readyState
        .map { it.step.dropoffPoint.toOptional() }
        .distinctUntilChanged()

    /**
     * Follows isMapDragging for every state, including ones that are not Ready.
     */
    override val mapCenterPinLift: Observable<Boolean> = knot.state
        .map { it.isMapDragging }
        .distinctUntilChanged()

    /**
     * Shown while the map rests on a place outside the area the pin has to stay in.
     */
    override val serviceAreaErrorBubbleVisible: Observable<Boolean> = knot.state
        .map { state ->
            val area = state.areaToShow
            // All the checks are joined with &&, so areaContainsPointAction runs only for a Ready,
            // idle map in the origin or destination step with a non-null area. It then tests the
            // viewport center against that area.
            state is State.Ready && state.isMapIdle && area != null &&
                (state.step is Step.Origin || state.step is Step.Destination) &&
                !areaContainsPointAction(area, state.mapViewport.center)
        }
        .distinctUntilChanged()
        .observeOn(mainScheduler)

    /**
     * From the origin over pickup and drop-off to the destination, once both ends are fixed.
     */
    override val route: Observable<Optional<Route>> = readyState
        .map { state ->
            val step = state.step
            // Both ends are read from the step before the branch, because the route needs both of
            // them.
            val origin = step.originPoint
            val destination = step.destinationPoint
            // Only Options, Offers and Booking draw a route. Every earlier step gives empty.
            when (step) {
                is Step.Options, is Step.Offers, is Step.Booking ->
                    if (origin != null && destination != null) {
                        // Waypoints keep the order pickup then drop-off, and a missing one is left
                        // out. For example, with only a pickup point known, the waypoint list is
                        // [pickup].
                        Route(origin, listOfNotNull(step.pickupPoint, step.dropoffPoint), destination)
                    } else {
                        // A later step that lacks either end still gives no route.
                        null
                    }
                else -> null
            }.toOptional()
        }
        .distinctUntilChanged()
}
