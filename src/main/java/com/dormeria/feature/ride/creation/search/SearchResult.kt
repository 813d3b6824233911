/*
 * Defines the closed set of row kinds the location search list can show: a station built from an
 * address, a place entry, and a choose-on-map entry.
 */
package com.dormeria.feature.ride.creation.search

import com.dormeria.feature.ride.creation.domain.Location
import kotlin.collections.listOfNotNull

sealed class SearchResult {
    data class Station(
        val location: Location.Address,
    ) : SearchResult() {
        val mainText: CharSequence get() = location.locationName

        val subText: CharSequence
            get() {
                // Takes the first street or city value that is neither blank nor equal to
                // mainText. For example, if the name is A, the street is blank and the city is A,
                // no value qualifies and the name is used.
                return listOfNotNull(location.streetName, location.city)
                    .firstOrNull { it.isNotBlank() && it != mainText }
                    ?: location.locationName
            }
    }

    data class Places(
        val placeId: String,
        val mainText: CharSequence,
        val subText: CharSequence,
        val favorite: Boolean,
    ) : SearchResult()

    object ChooseOnMap : SearchResult()
}
