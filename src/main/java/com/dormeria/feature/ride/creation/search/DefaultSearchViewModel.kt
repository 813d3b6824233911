/*
 * Puts the search screen's view model together from three delegates and forwards every
 * SearchDelegate, SelectDelegate and FavoritesDelegate member to the instance injected for it.
 * Construction hands the knot to each registrar and then composes it, and error messages come
 * straight from the injected queue.
 */
package com.dormeria.feature.ride.creation.search

import com.dormeria.feature.ride.creation.search.delegates.FavoritesDelegate
import com.dormeria.feature.ride.creation.search.delegates.SearchDelegate
import com.dormeria.feature.ride.creation.search.delegates.SelectDelegate
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Every delegate adds its prime before the knot is composed; clearing the view model ends the
 * knot.
 */
internal class DefaultSearchViewModel @Inject constructor(
    private val knot: CompositeKnot<Searching>,
    primeRegistrars: Set<@JvmSuppressWildcards PrimeRegistrar<Searching>>,
    errorEvents: EventQueue<TextRef>,
    searchDelegate: SearchDelegate,
    selectDelegate: SelectDelegate,
    favoritesDelegate: FavoritesDelegate,
) : SearchViewModel(),
    SearchDelegate by searchDelegate,
    SelectDelegate by selectDelegate,
    FavoritesDelegate by favoritesDelegate {

    /**
     * This is the queue's own stream, so nothing is buffered or copied here.
     */
    override val actionShowError: Observable<Consumable<TextRef>> = errorEvents.events

    init {
        primeRegistrars.forEach { it.registerPrime(knot) }
        knot.compose()
    }

    override fun onCleared() {
        // Ends the subscriptions the knot holds, such as the debounced search and the favorites
        // stream.
        knot.dispose()
    }
}
