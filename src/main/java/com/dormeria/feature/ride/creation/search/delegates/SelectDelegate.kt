/*
 * Takes a place picked by id, a station or a choose-on-map click, and streams the chosen address
 * and requests to go back.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.domain.Location
import io.reactivex.Observable

interface SelectDelegate {
    val actionLocationSelected: Observable<Location.Address>
    val actionGoBack: Observable<Unit>

    fun onPlaceSelected(placeId: String)

    fun onStationSelected(location: Location.Address)

    fun onChooseOnMapClicked()
}
