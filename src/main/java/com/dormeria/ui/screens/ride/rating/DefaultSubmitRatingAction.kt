/*
 * Builds a rating request from the passenger's per-criterion ratings and comment, decides whether
 * a referral prompt should follow, and submits the request through a conflict-aware retry helper.
 * The referral decision is made before submission and is passed both to the submit call and to the
 * error result, so callers get the same flag whatever the outcome.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.R
import com.dormeria.api.models.ApiRatingRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Retryable
import com.dormeria.feature.user.referrals.actions.HasShownReferralPromptAction
import com.dormeria.feature.user.referrals.actions.ReferralsEnabledAction
import com.dormeria.textref.TextRef
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

internal class DefaultSubmitRatingAction @Inject constructor(
    val iokiService: IokiService,
    val hasShownReferralPromptAction: HasShownReferralPromptAction,
    val referralsEnabledAction: ReferralsEnabledAction,
) : SubmitRatingAction {
    override suspend fun invoke(
        rideId: String,
        rideVersion: Int,
        ratings: List<RatingBarData>,
        comment: String?,
    ) = coroutineScope {
        // Each criterion's value is looked up in the ratings list by its criterion and placed
        // positionally, so the argument order must match the ApiRatingRequest constructor.
        val ratingRequest = ApiRatingRequest(
            rideVersion,
            ratings.findRatingValue(RatingCriteria.RIDE_RATING),
            ratings.findRatingValue(RatingCriteria.WAITING_TIME_RATING),
            ratings.findRatingValue(RatingCriteria.PUNCTUALITY_RATING),
            ratings.findRatingValue(RatingCriteria.DRIVER_RATING),
            ratings.findRatingValue(RatingCriteria.VEHICLE_RATING),
            ratings.findRatingValue(RatingCriteria.SERVICE_RATING),
            ratings.findRatingValue(RatingCriteria.VEHICLE_CLEANLINESS_RATING),
            comment,
        )

        // Both actions are always queried, the prompt state is awaited even if referrals are disabled
        val referralsEnabled = referralsEnabledAction()
        // Suspends until the prompt-state call emits; a failure there propagates out of invoke
        // before anything is submitted.
        val didShowReferralPrompt = hasShownReferralPromptAction().await().didShowReferralPrompt
        // For example, referrals enabled and the prompt never shown gives true; if the prompt was
        // already shown, or referrals are off, it gives false.
        val shouldShowReferralPrompt = referralsEnabled && !didShowReferralPrompt

        submitRideWithRetry(rideId, ratingRequest, shouldShowReferralPrompt)
    }

    /**
     * Hands Retryable.retryOnConflict a getter for the request version, a retry call and the
     * initial submit call, and turns any error from that chain into a generic error result that
     * still carries the referral flag.
     */
    private suspend fun submitRideWithRetry(
        rideId: String,
        ratingRequest: ApiRatingRequest,
        shouldShowReferralPrompt: Boolean,
    ) = Retryable.retryOnConflict(
        ratingRequest::version,
        { iokiService.retryRatingSubmit(rideId, ratingRequest) },
        { request ->
            iokiService.performRatingSubmit(rideId, request, shouldShowReferralPrompt)
        },
    ).onErrorReturn {
        SubmitRatingAction.Result.Error(
            TextRef.stringRes(R.string.common_error_generic),
            shouldShowReferralPrompt,
        )
    }.await()
}
