/*
 * Sends a cancellation for one ride with the token's ride version and code and the chosen reason's
 * id, then sorts the service's result into the three outcomes the cancel screen handles.
 */
package com.dormeria.ui.screens.ride.cancel.actions

import com.dormeria.R
import com.dormeria.api.models.ApiCancellationRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.cancel.model.CancellationReason
import com.dormeria.ui.screens.ride.cancel.model.CancellationToken
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultCancelRideAction @Inject constructor(
    private val iokiService: IokiService,
) : CancelRideAction {

    /**
     * reason?.id sends no reason id when the user chose none.
     */
    override fun invoke(rideId: String, token: CancellationToken, reason: CancellationReason?): Single<CancelRideAction.Result> =
        iokiService.cancelRide(rideId, ApiCancellationRequest(token.rideVersion, token.code, reason?.id)).map { result ->
            when (result) {
                is Result.Success -> CancelRideAction.Result.Success
                is Result.Error.Api -> if (result.httpStatusCode == 409) {
                    // HTTP 409 is read as the ride having changed since the token was issued, so
                    // it is not logged as an error.
                    CancelRideAction.Result.RideChanged
                } else {
                    logApiError(result) { "error on cancelling ride $rideId" }
                    // Uses the server's user message if there is one, otherwise the generic text.
                    CancelRideAction.Result.Failure(result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic))
                }
                is Result.Error.Connectivity -> {
                    // Connection problems are only logged as warnings; unexpected errors are
                    // logged as errors.
                    logWarn(result.error)
                    CancelRideAction.Result.Failure(TextRef.stringRes(R.string.common_no_connection))
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    CancelRideAction.Result.Failure(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
}
