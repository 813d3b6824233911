/*
 * Cancels a ride with two backend calls chained in an Rx Single. A cancellation voucher is
 * requested first; only when that succeeds is cancelRide sent with the voucher code and the
 * caller's ride version. A voucher error skips the second call and passes through the same final
 * mapping as a cancel error, so both reach the caller alike. That mapping turns the service Result
 * into CancelRideAction.Result, with a log entry for each error kind.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiCancellationRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.ride.creation.R
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * The backend cancels a ride only against a voucher, so one is fetched first and handed back with
 * the ride version.
 */
internal class DefaultCancelRideAction @Inject constructor(
    private val iokiService: IokiService,
) : CancelRideAction {
    override fun invoke(rideId: String, rideVersion: Int): Single<CancelRideAction.Result> =
        iokiService.createCancellationVoucher(rideId)
            .flatMap { voucher ->
                when (voucher) {
                    is Result.Success -> iokiService.cancelRide(
                        rideId,
                        ApiCancellationRequest(rideVersion = rideVersion, code = voucher.data.code, cancellationStatementId = null),
                    )
                    is Result.Error -> Single.just(voucher)
                }
            }
            .map { result ->
                when (result) {
                    is Result.Success -> CancelRideAction.Result.Success
                    is Result.Error.Api -> {
                        logApiError(result) { "error on cancelling ride $rideId" }
                        // An intercepted error yields a null message, which Failure treats as
                        // nothing to tell the user; otherwise the backend's user text is passed
                        // on.
                        CancelRideAction.Result.Failure(if (result.intercepted) null else result.userErrorMessage)
                    }
                    is Result.Error.Connectivity -> {
                        // Lost connections are only logged as warnings, while generic errors below
                        // are logged as errors.
                        logWarn(result.error)
                        CancelRideAction.Result.Failure(TextRef.stringRes(R.string.common_no_connection))
                    }
                    is Result.Error.Generic -> {
                        logError(result.error)
                        // Any other failure falls back to the shared generic error text.
                        CancelRideAction.Result.Failure(TextRef.stringRes(R.string.common_error_generic))
                    }
                }
            }
}
