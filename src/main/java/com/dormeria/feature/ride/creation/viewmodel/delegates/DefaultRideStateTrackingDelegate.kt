/*
 * Turns the knot's state into analytics events for the position, menu and back buttons on the map.
 * A step-type stream yields the type of the current step, or an empty value before the state is
 * Ready. Each button stream maps that type to its own event. Because the type stream drops
 * repeats, the button streams emit only when the step type changes, and each value is the event a
 * tap would send at that moment.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.RideBooking
import com.dormeria.lib.tracking.event.RideOffers
import com.dormeria.lib.tracking.event.RideOptions
import com.dormeria.lib.tracking.event.SetRoute
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The map buttons report the step they were tapped in.
 */
@RideCreationScope
internal class DefaultRideStateTrackingDelegate @Inject constructor(
    knot: CompositeKnot<State>,
) : RideStateTrackingDelegate {

    /**
     * Any state other than Ready maps to an empty value, and updates within one step keep the same
     * type, so distinctUntilChanged drops them.
     */
    private val stepType: Observable<Optional<Step.Type>> = knot.state
        .map { (it as? State.Ready)?.step?.type.toOptional() }
        .distinctUntilChanged()

    override val trackPositionFabTapEvent: Observable<Optional<AnalyticsEvent>> = stepType.map { type ->
        when (type.value) {
            // Both time steps report the same route events, so tracking can't tell them apart.
            Step.Type.TIME, Step.Type.PREBOOKING_TIME -> SetRoute.PositionFabTap
            Step.Type.ORIGIN -> SetRoute.OriginPositionFabTap
            Step.Type.DESTINATION -> SetRoute.DestinationPositionFabTap
            Step.Type.OPTIONS -> RideOptions.PositionFabTap
            Step.Type.OFFERS -> RideOffers.PositionFabTap
            Step.Type.BOOKING -> RideBooking.PositionFabTap
            // Before Ready there is no step, so the stream emits an empty value and no tap is
            // reported.
            null -> null
        }.toOptional()
    }

    override val trackMenuFabTapEvent: Observable<Optional<AnalyticsEvent>> = stepType.map { type ->
        when (type.value) {
            Step.Type.TIME, Step.Type.PREBOOKING_TIME -> SetRoute.MenuFabTap
            Step.Type.ORIGIN -> SetRoute.OriginMenuFabTap
            Step.Type.DESTINATION -> SetRoute.DestinationMenuFabTap
            Step.Type.OPTIONS -> RideOptions.MenuFabTap
            Step.Type.OFFERS -> RideOffers.MenuFabTap
            Step.Type.BOOKING -> RideBooking.MenuFabTap
            null -> null
        }.toOptional()
    }

    override val trackBackFabTapEvent: Observable<Optional<AnalyticsEvent>> = stepType.map { type ->
        when (type.value) {
            Step.Type.TIME, Step.Type.PREBOOKING_TIME -> SetRoute.BackFabTap
            Step.Type.ORIGIN -> SetRoute.OriginBackFabTap
            Step.Type.DESTINATION -> SetRoute.DestinationBackFabTap
            Step.Type.OPTIONS -> RideOptions.BackFabTap
            Step.Type.OFFERS -> RideOffers.BackFabTap
            Step.Type.BOOKING -> RideBooking.BackFabTap
            null -> null
        }.toOptional()
    }
}
