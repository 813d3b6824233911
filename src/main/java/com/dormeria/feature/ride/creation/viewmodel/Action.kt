package com.dormeria.feature.ride.creation.viewmodel

/**
 * Actions shared by the ride creation delegates: one delegate emits them, another performs them.
 */
internal interface Action {
    data class CancelRide(val rideId: String, val rideVersion: Int) : Action

    object NavigateBack : Action
}
