/*
 * Books a ride. The product, both addresses, the booking time and the passenger options become an
 * ApiRideRequest, which is sent through IokiService.createRide. The Rx answer is awaited inside
 * the coroutine and mapped to CreateRideAction.Result. Success yields the new ride's id. API
 * errors split into outstanding payments, no message and a message from the backend. Connection
 * and unexpected errors each get their own result and log level.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiBookingOptions
import com.dormeria.api.models.ApiRideRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.toApiPassengerSelectionRequest
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.utils.timeIfLoungeIs
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * The backend answers this error code when the user still owes money for earlier rides.
 */
internal const val FAILED_PAYMENTS_ERROR_CODE = "failed_payments"

/**
 * Keeps only the service and no state between calls; each invoke sends exactly one createRide
 * request.
 */
internal class DefaultCreateRideAction @Inject constructor(
    private val iokiService: IokiService,
) : CreateRideAction {
    /**
     * Suspends until the backend answers; the booking options contribute the passenger list and at
     * most one extra space entry.
     */
    override suspend fun invoke(
        productId: String,
        bookingTime: BookingTime,
        origin: Location.Address,
        destination: Location.Address,
        options: BookingOptions,
    ): CreateRideAction.Result {
        // The departure time travels with the origin and the arrival time with the destination;
        // departing now sends neither.
        val request = ApiRideRequest(
            productId = productId,
            origin = origin.toApiLocation(Instant.now()).copy(time = bookingTime.timeIfLoungeIs(Lounge.Departure)),
            destination = destination.toApiLocation(Instant.now()).copy(time = bookingTime.timeIfLoungeIs(Lounge.Arrival)),
            passengers = options.passengers.map { it.toApiPassengerSelectionRequest() },
            bookingOptions = ApiBookingOptions(listOfNotNull(options.extraSpace)),
        )
        // await bridges the Rx Single into this coroutine, so the when below runs only once the
        // call has finished.
        return when (val result = iokiService.createRide(request).await()) {
            is Result.Success -> CreateRideAction.Result.Success(result.data.id)
            is Result.Error.Api -> {
                // Every API error is logged before it is classified, whichever result it turns
                // into.
                logApiError(result) { "error on creating ride" }
                when {
                    // This is checked before intercepted. For example, an intercepted error list
                    // that holds the failed payments code still gives OutstandingPayments, not
                    // NoMessage.
                    result.errors.any { it.code == FAILED_PAYMENTS_ERROR_CODE } -> CreateRideAction.Result.Error.OutstandingPayments
                    // Intercepted errors without the payment code give NoMessage instead of the
                    // backend's text.
                    result.intercepted -> CreateRideAction.Result.Error.NoMessage
                    else -> CreateRideAction.Result.Error.Default(result.userErrorMessage)
                }
            }
            is Result.Error.Connectivity -> {
                // A lost connection is logged only as a warning and has its own result, so callers
                // can tell it apart from other errors.
                logWarn(result.error)
                CreateRideAction.Result.Error.Connectivity
            }
            is Result.Error.Generic -> {
                logError(result.error)
                // Unexpected failures reuse Default, but with a null message instead of backend
                // text.
                CreateRideAction.Result.Error.Default(null)
            }
        }
    }
}
