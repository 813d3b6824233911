/*
 * Loads public-transport schedules for a ride's station, using the ride's drop-off time and its
 * product's timezone. invoke fetches the ride and the product list together, turns them into an
 * IntermediateResult, and only calls loadSchedules on success. Every failure along the way becomes
 * a connectivity error or an unknown error carrying a message. The result is a Single of
 * LoadStationSchedulesAction.Result.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.api.models.hasDifferentDropoffAndDestinationPoints
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.ride.actions.GetRideAction
import com.dormeria.feature.ride.stations.R
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.textref.TextRef
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.rx2.rxSingle
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

internal class DefaultLoadStationSchedulesAction @Inject constructor(
    private val iokiService: IokiService,
    private val getRideAction: GetRideAction,
    private val getAllProductsAction: GetAllProductsAction
) : LoadStationSchedulesAction {
    /**
     * The rideId picks the ride whose drop-off time drives the query, and schedulesUrl is passed
     * through unchanged to the service.
     */
    override fun invoke(rideId: String, schedulesUrl: String): Single<LoadStationSchedulesAction.Result> {
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug(this, "refreshSchedules, rideId: $rideId")
        }

        // zip emits once both sources have produced a value, so the ride and product results are
        // always seen together. rxSingle bridges the suspending getRideAction into Rx.
        return Singles.zip(
            rxSingle { getRideAction(rideId) },
            getAllProductsAction(),
            { rideResult, productsResult ->
                when (rideResult) {
                    is GetRideAction.Result.Success -> {
                        val ride = rideResult.ride
                        when (productsResult) {
                            is GetAllProductsAction.Result.Success -> {
                                // The product is matched by the ride's productId only to get its
                                // timezone. If no product has that id, the result is a generic
                                // error instead of a null timezone.
                                val product = productsResult.products.firstOrNull {
                                    it.id == ride.productId
                                } ?: return@zip genericIntermediateError()

                                // Schedules are only looked up when drop-off and destination
                                // points differ. If they don't, or the drop-off has no time, the
                                // result is the generic error, even though the ride itself loaded.
                                if (ride.hasDifferentDropoffAndDestinationPoints) {
                                    ride.dropoff
                                        ?.time
                                        ?.let { dropoffTime ->
                                            IntermediateResult.Success(dropoffTime, product.timezone)
                                        }
                                        ?: genericIntermediateError()
                                } else {
                                    genericIntermediateError()
                                }
                            }
                            // A failed product lookup carries no message of its own, so the
                            // generic error text is used.
                            GetAllProductsAction.Result.Error -> genericIntermediateError()
                        }
                    }
                    // Ride failures keep their kind, so a connectivity problem is shown as
                    // connectivity rather than as a generic error.
                    GetRideAction.Result.ConnectivityError -> IntermediateResult.ConnectivityError
                    is GetRideAction.Result.UnknownError -> IntermediateResult.UnknownError(rideResult.message)
                }
            }
        ).flatMap { intermediateResult ->
            when (intermediateResult) {
                is IntermediateResult.Success -> {
                    // Only this branch makes a network call. Both error branches complete at once
                    // with a mapped error.
                    loadSchedules(intermediateResult, schedulesUrl)
                }
                is IntermediateResult.UnknownError -> {
                    Single.just(LoadStationSchedulesAction.Result.Error.UnknownError(intermediateResult.message))
                }
                IntermediateResult.ConnectivityError -> {
                    Single.just(LoadStationSchedulesAction.Result.Error.ConnectivityError)
                }
            }
        }
    }

    /**
     * Maps each service Result variant to the action's Result. The timezone from the intermediate
     * step is carried into Success so callers can format the times.
     */
    private fun loadSchedules(
        intermediateResult: IntermediateResult.Success,
        schedulesUrl: String
    ): Single<LoadStationSchedulesAction.Result> = iokiService
        .getPublicTransportSchedules(
            schedulesUrl,
            intermediateResult.time
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    LoadStationSchedulesAction.Result.Success(result.data, intermediateResult.timeZone)
                }
                is Result.Error.Api -> {
                    // A message from the API is preferred. Otherwise the common generic string is
                    // used.
                    logApiError(result) { "error on loading PT schedules" }
                    LoadStationSchedulesAction.Result.Error.UnknownError(
                        result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                    )
                }
                is Result.Error.Connectivity -> {
                    // Connectivity failures are logged at warn level and generic ones at error
                    // level.
                    logWarn(result.error)
                    LoadStationSchedulesAction.Result.Error.ConnectivityError
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    LoadStationSchedulesAction.Result.Error.UnknownError(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }

    // Outcome of resolving the ride's drop-off time and product timezone before the schedules are loaded
    sealed class IntermediateResult {
        /**
         * time is the ride's drop-off time, which is sent to the schedules endpoint, and timeZone
         * comes from the ride's product.
         */
        data class Success(val time: Instant, val timeZone: ZoneId) : IntermediateResult()
        data class UnknownError(val message: TextRef?) : IntermediateResult()
        object ConnectivityError : IntermediateResult()
    }

    /**
     * Shared fallback so every lookup failure shows the same common generic error text.
     */
    private fun genericIntermediateError(): IntermediateResult.UnknownError {
        return IntermediateResult.UnknownError(TextRef.stringRes(R.string.common_error_generic))
    }
}
