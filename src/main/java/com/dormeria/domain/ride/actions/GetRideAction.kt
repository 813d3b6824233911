package com.dormeria.domain.ride.actions

import com.dormeria.api.models.ApiRideResponse
import com.dormeria.textref.TextRef

/**
 * Loads one ride of the user.
 */
interface GetRideAction {
    suspend operator fun invoke(rideId: String): Result

    sealed class Result {
        data class Success(val ride: ApiRideResponse) : Result()
        object ConnectivityError : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class UnknownError(val message: TextRef?) : Result()
    }
}
