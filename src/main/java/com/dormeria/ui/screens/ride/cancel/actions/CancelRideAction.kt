package com.dormeria.ui.screens.ride.cancel.actions

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.cancel.model.CancellationReason
import com.dormeria.ui.screens.ride.cancel.model.CancellationToken
import io.reactivex.Single

/**
 * Cancels the ride with its token, giving the reason if the user chose one.
 */
internal interface CancelRideAction {
    operator fun invoke(rideId: String, token: CancellationToken, reason: CancellationReason?): Single<Result>

    sealed class Result {
        object Success : Result()

        /** The ride changed since the token was issued; a new token is needed. */
        object RideChanged : Result()
        data class Failure(val message: TextRef) : Result()
    }
}
