/*
 * One-shot events the rating view model emits for the screen: an error message, a navigation step,
 * or a track event for one criterion's rating.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.textref.TextRef

internal sealed class Signal {
    data class ShowError(val errorMessage: TextRef) : Signal()

    /**
     * Both navigation outcomes also carry whether a Play Store rating prompt should be shown.
     */
    sealed class Navigation : Signal() {
        data class ShowReferralPrompt(
            val showPlayStoreRatingPrompt: Boolean,
        ) : Navigation()

        data class CloseScreen(
            val showPlayStoreRatingPrompt: Boolean,
        ) : Navigation()
    }

    data class SendTrackEvent(
        val criteria: RatingCriteria,
        val rating: Int,
    ) : Signal()
}
