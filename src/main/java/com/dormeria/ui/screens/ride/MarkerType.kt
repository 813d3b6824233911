package com.dormeria.ui.screens.ride

/**
 * The markers a ride shows on the map; each type has at most one marker.
 */
enum class MarkerType {
    ORIGIN,
    PICKUP,
    DROPOFF,
    DESTINATION,
    MY_LOCATION,
    VEHICLE,
}
