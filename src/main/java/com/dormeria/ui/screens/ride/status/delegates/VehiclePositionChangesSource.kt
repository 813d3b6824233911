/*
 * Works as a factory function: each invoke asks the delegate's repository for updates of the
 * delegate's ride id and wraps them in a new flow.
 */
package com.dormeria.ui.screens.ride.status.delegates

import kotlinx.coroutines.flow.Flow

/**
 * Supplies the vehicle position changes of the delegate's ride.
 */
internal class VehiclePositionChangesSource(
    private val delegate: VehiclePositionDelegate,
) : () -> Flow<VehiclePositionDelegate.VehiclePositionChange> {

    /**
     * rideId and the repository are read when invoke runs, not when the source is constructed.
     */
    override fun invoke(): Flow<VehiclePositionDelegate.VehiclePositionChange> =
        VehiclePositionChangeFlow(
            upstream = delegate.vehiclePositionRepository.updates(delegate.rideId),
        )
}
