package com.dormeria.ui.screens.ride.status.model

/**
 * The vehicle of the ride as the status screen names it.
 */
data class VehicleData(
    val nickname: String?,
    val licensePlate: String?,
)
