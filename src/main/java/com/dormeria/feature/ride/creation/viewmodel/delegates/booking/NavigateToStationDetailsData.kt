/*
 * Holds the station, its title, a showPTSchedules flag and the ride id used to open station
 * details.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiStation
import com.dormeria.textref.TextRef

internal data class NavigateToStationDetailsData(
    val station: ApiStation,
    val title: TextRef,
    val showPTSchedules: Boolean,
    val rideId: String,
)
