package com.dormeria.ui.screens.ride.status.model

import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.domain.map.models.Point

/**
 * The ride status screen: the ride once loaded ([rideData] and [rideStatus] arrive together), the
 * positions of the vehicle and the user, and whether the camera follows the ride.
 */
data class State(
    val rideMode: RideMode,
    val rideData: RideData? = null,
    val rideStatus: RideStatus? = null,
    val vehiclePosition: ApiVehiclePosition? = null,
    val userPosition: Point? = null,
    val followMe: Boolean = true,
)
