/*
 * Asks the backend whether a ride between two places can be booked for a product, and turns the Rx
 * answer into an InquireRideAction.Result. One time is fixed first and used for both ends. An
 * available answer becomes the result built with the product, and an unavailable one the invalid
 * result. Each error kind is logged and mapped to an error result.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideInquiryRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.ride.creation.R
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single
import java.time.Instant
import javax.inject.Inject

/**
 * Asks the backend whether the ride can be requested so far. Departing now is asked for the
 * current time.
 */
internal class DefaultInquireRideAction @Inject constructor(
    private val iokiService: IokiService,
) : InquireRideAction {
    override fun invoke(product: ApiProduct, request: InquireRideAction.Request): Single<InquireRideAction.Result> {
        // Computed once so that origin and destination are both asked with the same instant.
        val time = request.bookingTime.time ?: Instant.now()
        val inquiry = ApiRideInquiryRequest(
            productId = product.id,
            origin = createLocation(request.origin, time),
            destination = createLocation(request.destination, time),
        )
        // Availability decides between the available and invalid results; any other success data
        // does not change the branch.
        return iokiService.inquireRide(inquiry).map { result ->
            when (result) {
                is Result.Success ->
                    if (result.data.availability.available) result.data.toAvailable(product) else result.data.toInvalid()
                is Result.Error.Api -> {
                    logApiError(result) { "error on inquiring ride" }
                    // Intercepted API errors give a null message; any other API error carries the
                    // backend's user text.
                    InquireRideAction.Result.UnknownError(if (result.intercepted) null else result.userErrorMessage)
                }
                is Result.Error.Connectivity -> {
                    logWarn(result.error)
                    // Connectivity has its own result with no message attached, unlike the two
                    // unknown error branches.
                    InquireRideAction.Result.ConnectivityError
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    // Unlike the API branch, a generic failure carries the shared generic error
                    // text.
                    InquireRideAction.Result.UnknownError(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
    }
}
