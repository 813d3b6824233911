package com.dormeria.ui.screens.ride.rating

import com.dormeria.textref.TextRef

internal interface SubmitRatingAction {
    suspend operator fun invoke(rideId: String, rideVersion: Int, ratings: List<RatingBarData>, comment: String?): Result

    sealed class Result {
        data class Success(
            val showReferralPrompt: Boolean,
        ) : Result()

        /**
         * A failed submit still reports whether to show the referral prompt; the message may be
         * null.
         */
        data class Error(
            val errorMessage: TextRef?,
            val showReferralPrompt: Boolean,
        ) : Result()

        @Suppress("ConvertObjectToDataObject")
        object Interrupt : Result()
    }
}
