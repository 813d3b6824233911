/*
 * Builds a cold flow of position changes. Nothing is read from the upstream until collect is
 * called, and each collect call starts its own upstream collection with a new
 * VehiclePositionChangeCollector.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.api.models.ApiVehiclePosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts [upstream] `Flow<ApiVehiclePosition>` into a `Flow<VehiclePositionChange>`
 */
internal class VehiclePositionChangeFlow(
    private val upstream: Flow<ApiVehiclePosition>,
) : Flow<VehiclePositionDelegate.VehiclePositionChange> {

    override suspend fun collect(
        collector: FlowCollector<VehiclePositionDelegate.VehiclePositionChange>,
    ) {
        // Completes when the upstream completes. An exception thrown upstream or downstream
        // propagates out of this call unchanged.
        upstream.collect(
            VehiclePositionChangeCollector(
                downstream = collector,
            ),
        )
    }
}
