package com.dormeria.ui.screens.ride.status.model

/**
 * Active: the user's booked ride, followed as it happens. Historical: a ride opened from the
 * booking list, shown without leading the user on (no rating, no leaving the app).
 */
sealed class RideMode {
    object Active : RideMode()
    object Historical : RideMode()
}
