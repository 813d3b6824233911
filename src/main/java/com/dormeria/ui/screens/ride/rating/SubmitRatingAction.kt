/*
 * Defines the rating submission contract and the Rx helpers behind it. performRatingSubmit sends
 * the request and maps each API result to Success, Error or Interrupt, throwing
 * Retryable.ConflictException on HTTP 409 so retry logic can take over. retryRatingSubmit reloads
 * the ride and copies its current version into the request, falling back to the unchanged request
 * on any failure. findRatingValue extracts one criterion's rating and treats zero as unset.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.R
import com.dormeria.api.models.ApiRatingRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.Retryable
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single

internal interface SubmitRatingAction {
    suspend operator fun invoke(rideId: String, rideVersion: Int, ratings: List<RatingBarData>, comment: String?): Result

    sealed class Result {
        data class Success(
            val showReferralPrompt: Boolean,
        ) : Result()

        /**
         * errorMessage stays null for non-intercepted API errors; showReferralPrompt is passed
         * through from the caller on every outcome except Interrupt.
         */
        data class Error(
            val errorMessage: TextRef?,
            val showReferralPrompt: Boolean,
        ) : Result()

        @Suppress("ConvertObjectToDataObject")
        object Interrupt : Result()
    }
}

private fun Int?.nullIfZero(): Int? =
    if (this == 0) null else this

/**
 * Example: a bar with rating 0 for the criterion, or no bar for it, yields null; rating 4 yields
 * 4.
 */
internal fun List<RatingBarData>.findRatingValue(ratingCriteria: RatingCriteria): Int? =
    firstOrNull { it.criteria == ratingCriteria }?.rating.nullIfZero()

internal fun IokiService.performRatingSubmit(
    rideId: String,
    ratingRequest: ApiRatingRequest,
    showReferralPrompt: Boolean
): Single<SubmitRatingAction.Result> =
    submitRating(rideId, ratingRequest)
        .map { result ->
            when (result) {
                is Result.Success -> SubmitRatingAction.Result.Success(showReferralPrompt)
                is Result.Error.Api -> {
                    // A conflict is handed to the retry logic instead of being reported as an error
                    if (result.httpStatusCode == 409)
                        throw Retryable.ConflictException
                    logApiError(result) { "error on submitting rating" }
                    // Intercepted API errors yield Interrupt, which carries no message and no
                    // referral flag.
                    if (result.intercepted) SubmitRatingAction.Result.Interrupt
                    else SubmitRatingAction.Result.Error(errorMessage = null, showReferralPrompt = showReferralPrompt)
                }
                is Result.Error.Connectivity -> {
                    logWarn(result.error)
                    SubmitRatingAction.Result.Error(TextRef.stringRes(R.string.common_no_connection), showReferralPrompt = showReferralPrompt)
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    SubmitRatingAction.Result.Error(TextRef.stringRes(R.string.common_error_generic), showReferralPrompt = showReferralPrompt)
                }
            }
        }

/**
 * On success only the version changes; errors are logged and the original request is returned, so
 * a retry repeats with the old version.
 */
internal fun IokiService.retryRatingSubmit(rideId: String, ratingRequest: ApiRatingRequest): Single<ApiRatingRequest> =
    getRide(rideId)
        .map { result ->
            when (result) {
                is Result.Success -> ratingRequest.copy(version = result.data.version)
                is Result.Error.Api -> {
                    logApiError(result) { "error on loading ride" }
                    ratingRequest
                }
                is Result.Error.Connectivity -> {
                    logWarn(result.error)
                    ratingRequest
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    ratingRequest
                }
            }
        }
