/*
 * Sealed one-off actions for the ride-rating screen: submission, closing, errors, referral prompt
 * and tracking events.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.textref.TextRef

internal sealed class Action {
    /**
     * Plain class, not data, so two Submit instances compare by identity.
     */
    class Submit(val ratings: List<RatingBarData>, val comment: String?) : Action()

    data class ShowReferralPrompt(
        val showPlayStoreReviewPrompt: Boolean
    ) : Action()

    data class Close(
        val showPlayStoreReviewPrompt: Boolean
    ) : Action()

    data class ShowError(val errorMessage: TextRef) : Action()

    data class SendTrackEvent(val criteria: RatingCriteria, val rating: Int) :
        Action()
}
