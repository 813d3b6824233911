package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.textref.TextRef
import io.reactivex.Observable

/**
 * Origin, destination and fixed station selection: the map pin, the search screen and the
 * station picker all report here.
 */
internal interface LocationSelectionDelegate {
    val locationText: Observable<TextRef>
    val locationSelectionEnabled: Observable<Boolean>

    /**
     * A color resource id.
     */
    val locationTextColor: Observable<Int>
    val confirmButtonEnabled: Observable<Boolean>
    val stations: Observable<List<Location.Address>>
    val actionStartSearch: Observable<SearchArguments>

    fun onSearchClicked()

    fun onLocationSelected(location: Location.Address)

    fun onLocationConfirmed()

    data class SearchArguments(val productId: String, val lounge: Lounge)
}
