/*
 * Creates a booking for a ride and maps every service outcome to a PurchaseResult. invoke chooses
 * either the paid path through purchaseAction or the unpaid path, and both end in
 * createBookingWithVersionResolution. That method wraps createBooking in
 * Retryable.retryOnConflict, starting from the caller's ride version and fetching the server's
 * version through fetchRideVersion. createBooking maps each Result case and calls throwIfConflict
 * on API errors before mapping them.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiBookingRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.Retryable
import com.dormeria.api.service.getUserErrorMessage
import com.dormeria.api.service.logApiError
import com.dormeria.domain.payment.actions.util.toApiPaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultPurchaseBookingAction @Inject constructor(
    private val purchaseAction: PurchaseAction,
    private val iokiService: IokiService
) : PurchaseBookingAction {
    override fun invoke(
        hostFragment: Fragment,
        rideId: String,
        solutionId: String,
        rideVersion: Int,
        paymentMethod: PaymentMethod?
    ): Single<PurchaseResult<Unit>> =
        Single.defer {
            // Inside Single.defer, so this choice and the purchaseAction call happen again on each
            // subscription.
            if (paymentMethod != null) {
                purchaseAction(hostFragment, paymentMethod) { paypalSecureElement ->
                    createBookingWithVersionResolution(
                        rideId,
                        rideVersion,
                        solutionId,
                        paymentMethod,
                        paypalSecureElement
                    )
                }
            } else {
                // Without a payment method, both the API payment method and the secure element in
                // the request are null.
                createBookingWithVersionResolution(rideId, rideVersion, solutionId, null, null)
            }
        }

    /**
     * onErrorReturn turns any error that escapes the retry wrapper into UnknownError with no
     * message, so callers receive a value and never an error signal.
     */
    internal fun createBookingWithVersionResolution(
        rideId: String,
        rideVersion: Int,
        solutionId: String,
        paymentMethod: PaymentMethod?,
        paypalSecureElement: String?
    ): Single<PurchaseResult<Unit>> {
        // On a version conflict the booking is retried with the ride version fetched from the server
        return Retryable.retryOnConflict(
            getLocalVersion = { Single.just(rideVersion) },
            getRemoteVersion = { iokiService.fetchRideVersion(rideId) },
            block = { version ->
                val request = ApiBookingRequest(
                    rideVersion = version,
                    solutionId = solutionId,
                    paymentMethod = paymentMethod?.toApiPaymentMethod(),
                    paypalSecureElement = paypalSecureElement
                )
                createBooking(rideId, request)
            }
        ).onErrorReturn { PurchaseResult.UnknownError(message = null) }
    }

    /**
     * Success becomes Success(Unit) and connectivity failures become ConnectivityError. API and
     * generic failures both become UnknownError, but only the API case carries a user-facing
     * message.
     */
    internal fun createBooking(
        rideId: String,
        request: ApiBookingRequest
    ): Single<PurchaseResult<Unit>> =
        iokiService.createBooking(rideId, request).map { result ->
            when (result) {
                is Result.Success -> PurchaseResult.Success(Unit)
                is Result.Error.Api -> {
                    // Runs before logging and mapping; if it throws, the error leaves this map as
                    // a stream error instead of being turned into UnknownError here.
                    result.throwIfConflict()
                    logApiError(result) { "Failed to create booking" }
                    PurchaseResult.UnknownError(message = result.getUserErrorMessage())
                }
                is Result.Error.Connectivity -> {
                    // This guard only skips the log call; the result is ConnectivityError whether
                    // or not WARN is loggable.
                    if (Logger.isLoggable(Severity.WARN)) {
                        Logger.logWarn(this, "Failed to create booking. Connectivity error", result.error)
                    }
                    PurchaseResult.ConnectivityError
                }
                is Result.Error.Generic -> {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "Failed to create booking", result.error)
                    }
                    PurchaseResult.UnknownError(message = null)
                }
            }
        }
}
