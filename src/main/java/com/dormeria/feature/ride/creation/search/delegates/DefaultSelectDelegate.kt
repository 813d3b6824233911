/*
 * Reports the place the user picks. A station already carries its address and is emitted as it is,
 * and the choose-on-map click only signals going back. A search result goes through the knot: its
 * reducer queues a ResolvePlace action, whose performer resolves the id and then either emits the
 * location or accepts a generic error message.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.search.Searching
import com.dormeria.feature.ride.creation.search.actions.ResolvePlaceAction
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * A chosen place is resolved to its address before it is handed back; a place that cannot be
 * resolved is reported instead.
 */
internal class DefaultSelectDelegate @Inject constructor(
    private val knot: CompositeKnot<Searching>,
    private val resolvePlaceAction: ResolvePlaceAction,
    private val errorEvents: EventQueue<TextRef>,
) : SelectDelegate, PrimeRegistrar<Searching> {

    /**
     * Publish subjects replay nothing, so a screen that subscribes after an emission misses it.
     */
    private val locationSelectedSubject = PublishSubject.create<Location.Address>()
    private val goBackSubject = PublishSubject.create<Unit>()

    override val actionLocationSelected: Observable<Location.Address> = locationSelectedSubject

    override val actionGoBack: Observable<Unit> = goBackSubject

    override fun onPlaceSelected(placeId: String) = knot.change.accept(Change.PlaceSelected(placeId))

    override fun onStationSelected(location: Location.Address) = locationSelectedSubject.onNext(location)

    override fun onChooseOnMapClicked() = goBackSubject.onNext(Unit)

    override fun registerPrime(knot: CompositeKnot<Searching>) {
        knot.registerPrime<Change, Action> {
            changes {
                // The state stays unchanged; the selection exists only as the action attached to
                // it.
                reduce<Change.PlaceSelected> { change -> this + Action.ResolvePlace(change.placeId) }
            }
            actions {
                perform<Action.ResolvePlace> {
                    // switchMapSingle drops a resolution still running when a newer place is
                    // selected, so only the latest choice can be emitted.
                    switchMapSingle { action -> resolvePlaceAction(action.placeId) }
                        .doOnNext { result ->
                            when (result) {
                                is ResolvePlaceAction.Result.Success -> locationSelectedSubject.onNext(result.location)
                                ResolvePlaceAction.Result.Failure -> errorEvents.accept(TextRef.stringRes(R.string.common_error_generic))
                            }
                        }
                        .ignoreElements()
                        .toObservable<Change>()
                }
            }
        }
    }

    private sealed class Change {
        data class PlaceSelected(val placeId: String) : Change()
    }

    private sealed class Action {
        data class ResolvePlace(val placeId: String) : Action()
    }
}
