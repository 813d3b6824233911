package com.dormeria.feature.ride.creation.actions

import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Cancels a ride that is still being searched for or offered.
 */
internal interface CancelRideAction {
    @Module
    interface Binders {
        @Binds
        fun cancelRideAction(action: DefaultCancelRideAction): CancelRideAction
    }

    sealed class Result {
        object Success : Result()

        /**
         * userMessage is null when there is nothing to tell the user.
         */
        data class Failure(val userMessage: TextRef?) : Result()
    }

    operator fun invoke(rideId: String, rideVersion: Int): Single<Result>
}
