package com.dormeria.ui.screens.ride.rating

import com.dormeria.textref.TextRef

internal sealed class Change {
    sealed class Initialisation : Change() {
        data class Success(val ratings: List<RatingBarData>) : Initialisation()
        data class Failure(val errorMessage: TextRef?) : Initialisation()
    }

    object Close : Change()
    data class Rating(val criteria: RatingCriteria, val rating: Int) : Change()
    data class UpdateComment(val comment: String) : Change()

    /** The user submits (the companion), and how the submission ended. */
    sealed class Submit : Change() {
        companion object : Submit()

        sealed class Finished : Submit() {
            data class Close(val showPlayStoreReviewPrompt: Boolean) : Finished()
            data class ShowReferralPrompt(val showPlayStoreReviewPrompt: Boolean) : Finished()
        }

        data class Interrupted(val errorMessage: TextRef?) : Submit()
    }
}

/** The ratings can be changed only while nothing is loading or being sent. */
internal val State.isInteractionEnabled: Boolean
    get() = this is State.Rating

/** The same criteria, all without stars. */
internal fun List<RatingBarData>.reset(): List<RatingBarData> = map { it.copy(rating = 0) }
