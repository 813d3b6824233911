/*
 * Streams the query text and its results, and takes each query edit.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.search.SearchResult
import io.reactivex.Observable

interface SearchDelegate {
    val queryText: Observable<String>
    val searchResults: Observable<List<SearchResult>>

    fun onQueryChanged(query: String)
}
