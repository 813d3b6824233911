/*
 * Navigation signals emitted as Actions during ride creation: one carries a pair of ApiLocations,
 * the other a station with its title, an optional time, a schedule flag and a ride id.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiStation
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.textref.TextRef
import java.time.Instant

internal sealed class ItinerarySignal : Action {
    data class NavigateToGoogleMapsDirectionsSignal(
        val value: Pair<ApiLocation, ApiLocation>,
    ) : ItinerarySignal()

    data class NavigateToStationDetailsSignal(
        val station: ApiStation,
        val title: TextRef,
        val time: Instant?,
        val checkSchedulers: Boolean,
        val rideId: String,
    ) : ItinerarySignal()
}
