/*
 * Feeds the product's stations into the search state. Once the knot is composed, the prime
 * subscribes to the stations action and wraps each list it yields in a Stations change, and the
 * reducer copies that list into the state's stations field. With Unit as its action type and
 * .only, the prime changes state and emits no action.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.search.Searching
import com.dormeria.feature.ride.creation.search.actions.DefaultGetStationsAction
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Offers the product's stations along with the places found.
 */
internal class DefaultStationsDelegate @Inject constructor(
    private val getStationsAction: DefaultGetStationsAction,
) : PrimeRegistrar<Searching> {

    override fun registerPrime(knot: CompositeKnot<Searching>) {
        knot.registerPrime<Change, Unit> {
            events {
                source { getStationsAction().map<Change> { Change.Stations(it) }.toObservable() }
            }
            changes {
                reduce<Change.Stations> { change -> copy(stations = change.stations).only }
            }
        }
    }

    private sealed class Change {
        data class Stations(val stations: List<Location.Address>) : Change()
    }
}
