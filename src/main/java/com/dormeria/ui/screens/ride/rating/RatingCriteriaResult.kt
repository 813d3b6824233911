package com.dormeria.ui.screens.ride.rating

import com.dormeria.textref.TextRef

internal sealed class RatingCriteriaResult {
    /** One unrated bar per criterion of the product. */
    data class Success(val ratingsToGive: List<RatingBarData>) : RatingCriteriaResult()

    /** The ride is rated already. */
    object AlreadyGiven : RatingCriteriaResult()
    object NetworkError : RatingCriteriaResult()
    data class UnhandledError(val errorMessage: TextRef) : RatingCriteriaResult()
}
