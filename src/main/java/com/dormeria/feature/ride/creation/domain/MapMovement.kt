package com.dormeria.feature.ride.creation.domain

/**
 * DRAGGING is a move by the user's gesture, ANIMATING one started by the app.
 */
enum class MapMovement {
    IDLE,
    DRAGGING,
    ANIMATING,
}
