package com.dormeria.ui.screens.ride.cancel

/**
 * The cancelling itself: not asked for yet, on its way, or refused because the ride changed since
 * the token was issued (the user may then cancel on the new terms).
 */
internal sealed class Cancellation {
    object Idle : Cancellation()
    object InProgress : Cancellation()
    object RideChanged : Cancellation()
}
