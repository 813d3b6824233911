/*
 * Drives picking the origin or destination place of the current step. It derives every display
 * stream from the knot's Ready states, reading the place of an Origin or Destination step, while
 * the screen's calls push changes into the knot. Its prime reduces those changes: a search click
 * emits search arguments through a subject and leaves the state alone, a selection stores the
 * place unconfirmed, and a confirmation marks the current place confirmed. Starting states and
 * other steps leave every change without effect.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.confirmed
import com.dormeria.feature.ride.creation.utils.destinationMustBeStation
import com.dormeria.feature.ride.creation.utils.isMapIdle
import com.dormeria.feature.ride.creation.utils.isVerifying
import com.dormeria.feature.ride.creation.utils.toLocation
import com.dormeria.feature.ride.creation.utils.unconfirmed
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Picks the origin or the destination of the current step, from the map pin, from the search
 * screen or, for products with fixed stations, from the station picker.
 */
@RideCreationScope
internal class DefaultLocationSelectionDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val areaContainsPointAction: AreaContainsPointAction,
) : LocationSelectionDelegate, PrimeRegistrar<State> {

    /**
     * Fed only from the SearchClicked reducer; as a PublishSubject it replays nothing to late
     * subscribers.
     */
    private val startSearchSubject = PublishSubject.create<LocationSelectionDelegate.SearchArguments>()

    private val readyState: Observable<State.Ready> = knot.state.ofType()

    /**
     * Steps other than Origin and Destination emit nothing, so the text and colour streams built
     * on this keep their last value.
     */
    private val selectedLocation: Observable<Location> = readyState
        .map { it.step }
        .ofType<Step>()
        .flatMap { step ->
            when (step) {
                is Step.Origin -> Observable.just(step.origin.value)
                is Step.Destination -> Observable.just(step.destination.value)
                else -> Observable.empty()
            }
        }

    /**
     * An Address shows its own address, while a Raw location shows the loading text until an
     * Address takes its place.
     */
    override val locationText: Observable<TextRef> = selectedLocation
        .map { location ->
            when (location) {
                is Location.Address -> TextRef.string(location.address)
                is Location.Raw -> TextRef.stringRes(R.string.ride_creation_location_loading)
            }
        }
        .distinctUntilChanged()

    override val locationTextColor: Observable<Int> = selectedLocation
        .map { location -> if (location is Location.Address) R.color.onSurface else R.color.onSurfaceWeak }
        .distinctUntilChanged()

    override val locationSelectionEnabled: Observable<Boolean> = readyState
        .map { it.isMapIdle && !it.step.isVerifying }
        .distinctUntilChanged()

    /**
     * A place can be confirmed once the map rests on a resolved address inside the area.
     */
    override val confirmButtonEnabled: Observable<Boolean> = readyState
        .map { state ->
            val (location, area) = when (val step = state.step) {
                is Step.Origin -> step.origin.value to step.area
                is Step.Destination -> step.destination.value to step.area
                else -> null to null
            }
            // An Address with a station id passes without the area check, and an Address without
            // one needs the area to contain its point. A Raw location, or a step other than Origin
            // or Destination (whose area is null), always gives false. The && chain stops early,
            // so the area action runs only once every earlier check holds.
            location is Location.Address && area != null && state.isMapIdle && !state.step.isVerifying &&
                (location.stationId != null || areaContainsPointAction(area, location.point))
        }
        .distinctUntilChanged()

    /**
     * States where the destination need not be a station emit nothing, so the picker keeps the
     * last list. A new list is passed on only when it differs by equality from the previous one.
     */
    override val stations: Observable<List<Location.Address>> = readyState
        .filter { it.destinationMustBeStation }
        .map { state -> state.product.fixedStations.map { it.toLocation() } }
        .distinctUntilChanged()

    override val actionStartSearch: Observable<LocationSelectionDelegate.SearchArguments> = startSearchSubject

    /**
     * These calls only push changes; every effect happens in the reducers registered below, after
     * the knot is composed.
     */
    override fun onSearchClicked() = knot.change.accept(Change.SearchClicked)

    override fun onLocationSelected(location: Location.Address) = knot.change.accept(Change.LocationSelected(location))

    override fun onLocationConfirmed() = knot.change.accept(Change.LocationConfirmed)

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            changes {
                reduce<Change.SearchClicked> {
                    when (this) {
                        is State.Ready -> {
                            // The origin step searches the departure lounge and the destination
                            // step the arrival lounge; other steps emit no search. The reducer
                            // sends the arguments as a side effect and returns the state
                            // unchanged.
                            val lounge = when (step) {
                                is Step.Origin -> Lounge.Departure
                                is Step.Destination -> Lounge.Arrival
                                else -> null
                            }
                            lounge?.let { startSearchSubject.onNext(LocationSelectionDelegate.SearchArguments(product.id, it)) }
                            only
                        }
                        is State.Starting -> only
                    }
                }
                // A new pick replaces the step's place with an unconfirmed one, so every pick
                // needs a fresh confirmation.
                reduce<Change.LocationSelected> { change ->
                    when (this) {
                        is State.Ready -> when (val step = step) {
                            is Step.Origin -> copy(step = step.copy(origin = change.location.unconfirmed())).only
                            is Step.Destination -> copy(step = step.copy(destination = change.location.unconfirmed())).only
                            else -> only
                        }
                        is State.Starting -> only
                    }
                }
                // Confirming hands the place to verification, which moves on to the next step.
                reduce<Change.LocationConfirmed> {
                    // Keeps the current place as it is, Address or Raw, and only swaps its wrapper
                    // to confirmed.
                    when (this) {
                        is State.Ready -> when (val step = step) {
                            is Step.Origin -> copy(step = step.copy(origin = step.origin.value.confirmed())).only
                            is Step.Destination -> copy(step = step.copy(destination = step.destination.value.confirmed())).only
                            else -> only
                        }
                        is State.Starting -> only
                    }
                }
            }
        }
    }

    private sealed class Change {
        object SearchClicked : Change()
        data class LocationSelected(val location: Location.Address) : Change()
        object LocationConfirmed : Change()
    }
}
