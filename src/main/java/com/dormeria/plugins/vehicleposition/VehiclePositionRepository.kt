/*
 * Declares the contract for streaming vehicle positions of a ride.
 */
package com.dormeria.plugins.vehicleposition

import com.dormeria.api.models.ApiVehiclePosition
import kotlinx.coroutines.flow.Flow

interface VehiclePositionRepository {
    fun updates(rideId: String): Flow<ApiVehiclePosition>
}
