/*
 * Defines the contract between the rating screen and its logic: four methods take user actions,
 * and five Observable streams feed the fragment's bindings.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class RatingViewModel : AutoDisposingViewModel() {
    abstract fun close()
    abstract fun updateComment(comment: String)
    abstract fun updateRating(criteria: RatingCriteria, rating: Float)
    abstract fun sendRating()

    abstract val actionNavigate: Observable<Destination>
    abstract val actionShowError: Observable<TextRef>
    abstract val isInteractionEnabled: Observable<Boolean>
    abstract val ratings: Observable<List<RatingBarData>>
    abstract val ratingAnalyticsEvent: Observable<AnalyticsEvent>

    /**
     * Each destination carries the review flag, so any exit can be preceded by the Play review
     * prompt; the fragment maps ReferralsPrompt to replacing the top screen and Back to finishing
     * the workflow.
     */
    sealed class Destination(
        val showPlayStoreReviewPrompt: Boolean
    ) {
        class ReferralsPrompt(showPlayStoreReviewPrompt: Boolean) :
            Destination(showPlayStoreReviewPrompt)

        class Back(showPlayStoreReviewPrompt: Boolean) :
            Destination(showPlayStoreReviewPrompt)
    }
}
