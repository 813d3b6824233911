/*
 * Serves as the per-item step of VehiclePositionChangeFlow, which hands an instance to its
 * upstream. Each position the upstream emits therefore waits here until the downstream collector
 * has taken the wrapped change.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.api.models.ApiVehiclePosition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [ApiVehiclePosition] emissions into [VehiclePositionDelegate.VehiclePositionChange] emissions
 * and passes them to [downstream].
 */
internal class VehiclePositionChangeCollector(
    private val downstream: FlowCollector<VehiclePositionDelegate.VehiclePositionChange>,
) : FlowCollector<ApiVehiclePosition> {

    /**
     * It suspends until downstream.emit returns, so a slow downstream slows the upstream. Nothing
     * is filtered, so repeated positions pass through unchanged.
     */
    override suspend fun emit(value: ApiVehiclePosition) {
        downstream.emit(
            value = VehiclePositionDelegate.VehiclePositionChange(value),
        )
    }
}
