/*
 * Turns typing into place results. onQueryChanged sends a Query change, whose reducer stores the
 * text. The registered prime watches that text, waits for a pause, asks SearchPlacesAction and
 * reduces the answer into searchResults. The screen reads searchResults through
 * SearchResultsMapper.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.search.SearchResult
import com.dormeria.feature.ride.creation.search.SearchResultsMapper
import com.dormeria.feature.ride.creation.search.Searching
import com.dormeria.feature.ride.creation.search.actions.SearchPlacesAction
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Example: "ber" and then "berl" typed 200 ms apart search only "berl", 300 ms after the last
 * keystroke.
 */
private const val SEARCH_DEBOUNCE_MILLIS = 300L

/**
 * Searches places once the user stops typing for a moment; a newer query drops the older search.
 */
internal class DefaultSearchDelegate @Inject constructor(
    private val knot: CompositeKnot<Searching>,
    private val searchPlacesAction: SearchPlacesAction,
    private val computationScheduler: Scheduler,
) : SearchDelegate, PrimeRegistrar<Searching> {

    override val queryText: Observable<String> = knot.state
        .map { it.query }
        .distinctUntilChanged()

    override val searchResults: Observable<List<SearchResult>> = knot.state
        .map(SearchResultsMapper())
        .distinctUntilChanged()

    override fun onQueryChanged(query: String) = knot.change.accept(Change.Query(query))

    override fun registerPrime(knot: CompositeKnot<Searching>) {
        knot.registerPrime<Change, Unit> {
            events {
                source {
                    queryText
                        .debounce(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, computationScheduler)
                        .switchMapSingle { query ->
                            if (query.isBlank()) Single.just(emptyList()) else searchPlacesAction(query)
                        }
                        .map { Change.Results(it) }
                }
            }
            changes {
                reduce<Change.Query> { change -> copy(query = change.query).only }
                reduce<Change.Results> { change -> copy(searchResults = change.results).only }
            }
        }
    }

    private sealed class Change {
        data class Query(val query: String) : Change()
        data class Results(val results: List<SearchResult.Places>) : Change()
    }
}
