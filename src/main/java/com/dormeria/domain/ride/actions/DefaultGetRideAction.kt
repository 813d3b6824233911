/*
 * Loads one ride by id through the service and waits on its Rx Single inside the coroutine. It
 * then turns each API result into a GetRideAction.Result and logs each error by kind. Only an API
 * error can carry a message for the user.
 */
package com.dormeria.domain.ride.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class DefaultGetRideAction @Inject constructor(
    private val iokiService: IokiService
) : GetRideAction {

    /**
     * await() resumes with the Single's value; if the Single itself fails, the exception is thrown
     * from invoke rather than mapped.
     */
    override suspend fun invoke(rideId: String): GetRideAction.Result =
        when (val result = iokiService.getRide(rideId).await()) {
            is Result.Success -> GetRideAction.Result.Success(result.data)
            is Result.Error.Api -> {
                logApiError(result) { "Cannot load ride $rideId" }
                // An intercepted error gets a null message, meaning nothing more to tell the user;
                // otherwise the backend's user message, if any, is passed on.
                GetRideAction.Result.UnknownError(if (result.intercepted) null else result.userErrorMessage)
            }
            is Result.Error.Connectivity -> {
                // Connectivity failures are logged as warnings, generic failures as errors, each
                // only when that severity is loggable.
                if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot load ride $rideId", result.error)
                GetRideAction.Result.ConnectivityError
            }
            is Result.Error.Generic -> {
                if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot load ride $rideId", result.error)
                GetRideAction.Result.UnknownError(null)
            }
        }
}
