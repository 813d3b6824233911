package com.dormeria.ui.widgets.itinerary

/**
 * Where the ride stands, which decides the itinerary row the progress indicator sits next to.
 */
enum class RideProgress {
    MovingToPickup,
    ArrivedAtPickup,
    MovingToDropoff,
    ArrivedAtDropoff,
    DroppedOff,
}
