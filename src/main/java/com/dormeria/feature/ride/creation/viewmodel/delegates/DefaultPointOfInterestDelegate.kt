/*
 * Keeps the points of interest (POIs) for ride creation in the shared CompositeKnot state. It
 * loads them again whenever the ready state's product id changes, tracks the selected POI id and
 * map marker, and turns an info-window click into an unconfirmed origin or destination for the
 * current step. Three derived observables read State.Ready for the map: cluster items, info-window
 * data and analytics events. Each one uses distinctUntilChanged to drop repeated values. The
 * public callbacks push Change objects into knot.change, and only the reducers added in
 * registerPrime handle them.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.google.android.gms.maps.model.Marker
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.LoadPointsOfInterestForProductAction
import com.dormeria.feature.ride.creation.domain.PointOfInterest
import com.dormeria.feature.ride.creation.domain.PointsOfInterestData
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestInfoWindowData
import com.dormeria.feature.ride.creation.utils.toLocation
import com.dormeria.feature.ride.creation.utils.unconfirmed
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.tracking.event.SetRoute
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

@RideCreationScope
internal class DefaultPointOfInterestDelegate @Inject constructor(
    private val loadPointsOfInterestForProductAction: LoadPointsOfInterestForProductAction,
    private val knot: CompositeKnot<State>,
) : PointOfInterestDelegate, PrimeRegistrar<State> {

    /**
     * An entry is produced only when the step yields a lounge, a POI is selected and a marker is
     * selected. If any of these is null, mapNotNull drops the state, so a deselection emits
     * nothing on this stream.
     */
    override val pointOfInterestInfoWindowData =
        knot.state.ofType<State.Ready>()
            .mapNotNull { state ->
                val lounge = state.step.getLoungeOrNull() ?: return@mapNotNull null
                val pointOfInterest = state.pointsOfInterestData.findSelectedPointOfInterest() ?: return@mapNotNull null
                val selectedMarker = state.pointsOfInterestData.selectedMarker ?: return@mapNotNull null

                val infoWindowData = PointOfInterestInfoWindowData(
                    locationName = pointOfInterest.address.locationName,
                    locationAddress = pointOfInterest.address.formattedStreet,
                    lounge = lounge,
                )

                selectedMarker to infoWindowData
            }
            .distinctUntilChanged()

    /**
     * Cluster items exist only during the Origin and Destination steps. Every other step maps to
     * an empty list.
     */
    override val pointsOfInterest =
        knot.state.ofType<State.Ready>()
            .map { state ->
                when (state.step) {
                    is Step.Origin, is Step.Destination -> state.pointsOfInterestData.pointsOfInterest.map {
                        it.toPointOfInterestClusterItem()
                    }
                    else -> emptyList()
                }
            }
            .distinctUntilChanged()

    /**
     * The tap events depend on the step. infoWindowEvent is null when no POI is selected, and
     * every event is null outside Origin and Destination.
     */
    override val pointOfInterestAnalyticsEvents =
        knot.state.ofType<State.Ready>()
            .map { state ->
                val selectedPointsOfInterest = state.pointsOfInterestData.findSelectedPointOfInterest()

                when (state.step) {
                    is Step.Origin -> {
                        PointOfInterestAnalyticsEvents(
                            clusterItemEvent = SetRoute.OriginMorePoiTap,
                            markerItemEvent = SetRoute.OriginDetailsPoiTap,
                            infoWindowEvent = selectedPointsOfInterest?.type?.toAnalyticsEvent(Step.Type.ORIGIN),
                        )
                    }

                    is Step.Destination -> {
                        PointOfInterestAnalyticsEvents(
                            clusterItemEvent = SetRoute.DestMorePoiTap,
                            markerItemEvent = SetRoute.DestDetailsPoiTap,
                            infoWindowEvent = selectedPointsOfInterest?.type?.toAnalyticsEvent(Step.Type.DESTINATION),
                        )
                    }
                    else -> PointOfInterestAnalyticsEvents(null, null, null)
                }
            }
            .distinctUntilChanged()

    /**
     * Adds the event source, reducers and action handler for this delegate's private Change and
     * Action types to the knot passed in.
     */
    override fun registerPrime(knot: CompositeKnot<State>): Unit = knot.registerPrime<Change, Action> {
        events {
            // Emits ProductChanged only when the ready product id differs from the previous one.
            // Selection changes keep the same id, so they never trigger a reload.
            source {
                knot.state
                    .ofType<State.Ready>()
                    .map { it.product.id }
                    .distinctUntilChanged()
                    .map { Change.ProductChanged }
            }
        }
        changes {
            // Keeps the state as it is and adds a LoadPointsOfInterest action carrying the current
            // product id.
            reduce<Change.ProductChanged> {
                whenReady { readyState ->
                    readyState + Action.LoadPointsOfInterest(readyState.product.id)
                }
            }

            // Builds a new PointsOfInterestData from just the loaded list instead of copying the
            // old one.
            reduce<Change.PointsOfInterestLoaded> { change ->
                whenReady { readyState ->
                    readyState.copy(
                        pointsOfInterestData = PointsOfInterestData(change.pointsOfInterest),
                    ).only
                }
            }

            reduce<Change.PointOfInterestSelected> { change ->
                whenReady { readyState ->
                    readyState.copy(
                        pointsOfInterestData = readyState.pointsOfInterestData.copy(
                            selectedPointOfInterestId = change.pointOfInterestId,
                        ),
                    ).only
                }
            }

            // Clears both the id and the marker, so the info-window stream stops producing
            // entries.
            reduce<Change.PointOfInterestDeselected> {
                whenReady { readyState ->
                    readyState.copy(
                        pointsOfInterestData = readyState.pointsOfInterestData.copy(
                            selectedPointOfInterestId = null,
                            selectedMarker = null,
                        ),
                    ).only
                }
            }

            // Selecting a marker that equals the stored one returns the existing state unchanged,
            // so no new state object is created.
            reduce<Change.MarkerSelected> { change ->
                whenReady { readyState ->
                    when (readyState.pointsOfInterestData.selectedMarker) {
                        change.marker -> readyState.only
                        else -> readyState.copy(
                            pointsOfInterestData = readyState.pointsOfInterestData.copy(
                                selectedMarker = change.marker,
                            ),
                        ).only
                    }
                }
            }

            // Looks up the clicked id among the loaded POIs and throws if it is not found. Steps
            // other than Origin and Destination keep their current value.
            reduce<Change.MarkerInfoWindowClicked> { change ->
                whenReady { readyState ->
                    val pointOfInterest = readyState.pointsOfInterestData.pointsOfInterest.find {
                        it.id == change.pointOfInterestId
                    } ?: throw IllegalArgumentException("A clicked POI should always be available. This should never happen")
                    readyState.copy(
                        step = when (val step = readyState.step) {
                            is Step.Origin -> step.copy(
                                origin = pointOfInterest.toLocation().unconfirmed(),
                            )
                            is Step.Destination -> step.copy(
                                destination = pointOfInterest.toLocation().unconfirmed(),
                            )
                            else -> readyState.step
                        },
                    ).only
                }
            }
        }
        actions {
            perform<Action.LoadPointsOfInterest> {
                    // If a new load action arrives while an earlier block is still running,
                    // transformLatest cancels that block. This way, only the result for the latest
                    // product id is turned into a PointsOfInterestLoaded change.
                    asFlow()
                        .transformLatest<Action.LoadPointsOfInterest, Change> { action ->
                            emitAll(
                                flowOf(
                                    Change.PointsOfInterestLoaded(
                                        loadPointsOfInterestForProductAction.invoke(action.productId),
                                    ),
                                ),
                            )
                        }
                        .let {
                            // The resulting flow is bridged back to an Rx Observable on
                            // Dispatchers.Unconfined. Emissions therefore continue on whatever
                            // thread resumed the flow.
                            @Suppress("EXPERIMENTAL_API_USAGE")
                            it.asObservable(Dispatchers.Unconfined)
                        }
            }
        }
    }

    /**
     * Each of these UI callbacks only pushes a Change. The state update happens later, in the
     * matching reducer.
     */
    override fun pointOfInterestSelected(pointOfInterestId: String) {
        knot.change.accept(Change.PointOfInterestSelected(pointOfInterestId))
    }

    override fun markerSelected(marker: Marker) {
        knot.change.accept(Change.MarkerSelected(marker))
    }

    override fun pointOfInterestDeselected() {
        knot.change.accept(Change.PointOfInterestDeselected)
    }

    override fun markerInfoWindowClicked(pointOfInterestId: String) {
        knot.change.accept(Change.MarkerInfoWindowClicked(pointOfInterestId))
    }

    /**
     * Runs the block only in State.Ready. In State.Starting, the state comes back unchanged with
     * no action, so changes that arrive before Ready are ignored.
     */
    private fun State.whenReady(
        block: (State.Ready) -> Effect<State, Action>,
    ): Effect<State, Action> = when (this) {
        is State.Ready -> block(this)
        is State.Starting -> Effect.WithAction(this)
    }

    /**
     * The only side effect this delegate performs is the POI load.
     */
    private sealed class Action {
        data class LoadPointsOfInterest(val productId: String) : Action()
    }

    /**
     * Every change passes through whenReady, so each one is handled only when the state is Ready.
     */
    private sealed class Change {
        object ProductChanged : Change()
        data class PointsOfInterestLoaded(val pointsOfInterest: List<PointOfInterest>) : Change()
        data class PointOfInterestSelected(val pointOfInterestId: String) : Change()
        object PointOfInterestDeselected : Change()
        data class MarkerSelected(val marker: Marker) : Change()
        data class MarkerInfoWindowClicked(val pointOfInterestId: String) : Change()
    }
}
