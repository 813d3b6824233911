package com.dormeria.feature.ride.creation.search

import com.dormeria.feature.ride.creation.domain.Location

/**
 * The state of the search screen: what is typed and everything it can offer.
 */
data class Searching(
    val query: String = "",
    val searchResults: List<SearchResult.Places> = emptyList(),
    val favorites: List<AddressFavorite> = emptyList(),
    val stations: List<Location.Address> = emptyList(),
)
