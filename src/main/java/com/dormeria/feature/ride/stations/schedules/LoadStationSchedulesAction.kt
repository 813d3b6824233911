/*
 * Declares a callable action that loads a ride's station schedules from a URL and emits one
 * Result: the schedules with their time zone, or an error.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.api.models.ApiSchedule
import com.dormeria.textref.TextRef
import io.reactivex.Single
import java.time.ZoneId

interface LoadStationSchedulesAction {

    operator fun invoke(
        rideId: String,
        schedulesUrl: String
    ): Single<Result>

    sealed class Result {
        data class Success(val schedules: List<ApiSchedule>, val timezone: ZoneId) : Result()
        // Both error cases extend Result rather than Error, so callers match them as Result
        // subtypes.
        sealed class Error {
            object ConnectivityError : Result()
            data class UnknownError(val message: TextRef?) : Result()
        }
    }
}
