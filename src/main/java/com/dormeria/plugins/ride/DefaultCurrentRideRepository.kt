/*
 * Yields the signed-in user's current ride as an Optional, or Absent when nobody is signed in, the
 * request fails, or the ride does not count as current. Every failure, whether an API error, a
 * connectivity error, a generic error or an error in the stream itself, is logged and turned into
 * Absent, so callers never see an error from the Single. The isCurrent rule decides which
 * successfully loaded rides are returned.
 */
package com.dormeria.plugins.ride

import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.utils.datetime.TimeProvider
import io.reactivex.Single
import java.time.Duration
import java.time.Instant
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

internal class DefaultCurrentRideRepository(
    private val userAuthRepository: UserAuthRepository,
    private val iokiService: IokiService,
    private val timeProvider: TimeProvider,
    private val pickupSoonDuration: Duration
) : CurrentRideRepository {
    override fun getCurrentRide(): Single<Optional<ApiRideResponse>> =
        if (userAuthRepository.getUserAuthValue() == null) {
            // Without a stored user auth value, no network request is made.
            Single.just(Absent)
        } else {
            iokiService.getCurrentRide()
                .map { result ->
                    when (result) {
                        is Result.Success -> if (result.data.isCurrent) result.data.toOptional() else Absent
                        is Result.Error.Api -> {
                            // User might not have a current ride -- explicitly not log 404
                            if (result.httpStatusCode != 404) logApiError(result) { "Could not load current ride" }
                            Absent
                        }
                        is Result.Error.Connectivity -> {
                            logWarn(result.error)
                            Absent
                        }
                        is Result.Error.Generic -> {
                            logError(result.error)
                            Absent
                        }
                    }
                }
                .onErrorReturn {
                    // Catches errors thrown by the request or inside map, keeping the
                    // Absent-on-failure rule.
                    logError(it)
                    Absent
                }
        }

    /**
     * Cancelled rides never count, dropped-off rides count only while still rateable, and
     * prebooked driver-accepted rides count only when pickup is soon. Any other state counts as
     * current.
     */
    private val ApiRideResponse.isCurrent
        get() = if (state == ApiBookingState.CANCELLED) {
            false
        } else if (state == ApiBookingState.DROPPED_OFF) {
            rateable
        } else if (state == ApiBookingState.DRIVER_ACCEPTED && prebooked) {
            val pickupTimeIsSoon = pickup?.time?.let { pickupIsSoon(it) }
            // A missing pickup or pickup time makes the ride not current, with a warning logged.
            if (pickupTimeIsSoon == null) {
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(this, "Pickup time must not be null, rideId: $id, pickup: $pickup", null)
                }
                false
            } else {
                pickupTimeIsSoon
            }
        } else {
            true
        }

    /**
     * Strict comparison, e.g. with 30 minutes, now 10:00: pickup 10:20 is soon, 10:30 exactly and
     * 10:45 are not.
     */
    private fun pickupIsSoon(it: Instant) = it < timeProvider.now() + pickupSoonDuration
}
