/*
 * Merges place results, saved favorites and stations into one list. The order is results, then
 * favorites not already among the results, then stations, then a final ChooseOnMap entry.
 */
package com.dormeria.feature.ride.creation.search

import io.reactivex.functions.Function

class SearchResultsMapper : Function<Searching, List<SearchResult>> {

    override fun apply(model: Searching): List<SearchResult> {
        val favoritesIds = model.favorites.map { it.googlePlaceId }
        val searchResultIds = model.searchResults.map { it.placeId }
        // Recomputes favorite from the favorites list, so a result whose placeId is absent from it
        // becomes false.
        val searchResultsWithUpdatedFavorite = model.searchResults.map {
            it.copy(favorite = it.placeId in favoritesIds)
        }
        // Skipping favorites already in the results keeps a place from showing up twice.
        val favoritesItems = model.favorites
            .filter { it.googlePlaceId !in searchResultIds }
            .map {
                SearchResult.Places(
                    placeId = it.googlePlaceId,
                    mainText = it.name,
                    subText = it.address,
                    favorite = true
                )
            }

        val stationSearchResults = model.stations
            .map { SearchResult.Station(it) }

        return searchResultsWithUpdatedFavorite +
                favoritesItems +
                stationSearchResults +
                SearchResult.ChooseOnMap
    }
}
