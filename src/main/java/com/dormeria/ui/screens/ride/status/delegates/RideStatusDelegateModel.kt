package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.api.models.ApiRideResponse
import java.time.Instant

/**
 * A ride as it was loaded at [now]; its status is read with [rideStatus].
 */
internal class RideStatusDelegate(
    val ride: ApiRideResponse,
    val now: Instant,
)
