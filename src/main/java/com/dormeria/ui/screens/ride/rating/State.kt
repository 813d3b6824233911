/*
 * Screen states of the rating flow: a data-less initial state, then editing and submitting states
 * that both expose the current ratings and optional comment.
 */
package com.dormeria.ui.screens.ride.rating

@Suppress("ConvertObjectToDataObject")
internal sealed class State {
    object Initialising : State()

    /**
     * Lets callers read ratings and comment without caring whether a submission is in progress.
     */
    sealed interface WithData {
        val ratings: List<RatingBarData>
        val comment: String?
    }

    data class Rating(
        override val ratings: List<RatingBarData>,
        override val comment: String? = null,
    ) : State(), WithData

    data class Submitting(
        override val ratings: List<RatingBarData>,
        override val comment: String? = null,
    ) : State(), WithData
}
