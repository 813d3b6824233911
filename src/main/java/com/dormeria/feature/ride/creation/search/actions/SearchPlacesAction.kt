package com.dormeria.feature.ride.creation.search.actions

import com.dormeria.feature.ride.creation.search.SearchResult
import io.reactivex.Single

/**
 * Places matching what the user typed.
 */
internal interface SearchPlacesAction {
    operator fun invoke(query: String): Single<List<SearchResult.Places>>
}
