/*
 * Asks the service for a ride's fare with a changed passenger list, each Passenger sent in its API
 * request form, and maps the service result onto Success with the fare or Failure with a message
 * for the user. API errors keep the server's message unless intercepted, while connectivity and
 * generic errors get fixed strings. Each failure is logged, at a level chosen by its kind.
 */
package com.dormeria.lib.passenger.options.actions

import com.dormeria.api.models.ApiFare
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.toApiPassengerSelectionRequest
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.passenger.options.R
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * The fare a booked ride would cost with other passengers.
 */
interface CalculateNewFareAction {
    operator fun invoke(rideId: String, passengers: List<Passenger>): Single<Result>

    sealed class Result {
        data class Success(val fare: ApiFare) : Result()

        /**
         * message is null when there is nothing to tell the user.
         */
        data class Failure(val message: TextRef?) : Result()
    }
}

class DefaultCalculateNewFareAction @Inject constructor(
    private val iokiService: IokiService,
) : CalculateNewFareAction {
    override fun invoke(rideId: String, passengers: List<Passenger>): Single<CalculateNewFareAction.Result> =
        iokiService.calculateFare(rideId, passengers.map { it.toApiPassengerSelectionRequest() }).map { result ->
            when (result) {
                is Result.Success -> CalculateNewFareAction.Result.Success(result.data)
                is Result.Error.Api -> {
                    logApiError(result) { "error on calculating the fare of ride $rideId" }
                    // An intercepted error yields a null message, which the Failure contract reads
                    // as nothing to tell the user; otherwise the server's userErrorMessage is
                    // passed on.
                    CalculateNewFareAction.Result.Failure(if (result.intercepted) null else result.userErrorMessage)
                }
                is Result.Error.Connectivity -> {
                    // Lost connectivity is logged only as a warning.
                    logWarn(result.error)
                    CalculateNewFareAction.Result.Failure(TextRef.stringRes(R.string.common_no_connection))
                }
                is Result.Error.Generic -> {
                    // Unexpected errors are logged as errors together with their throwable.
                    logError(result.error)
                    CalculateNewFareAction.Result.Failure(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
}
