/*
 * Holds one rating bar's criterion, its current value and whether it accepts input.
 */
package com.dormeria.ui.screens.ride.rating

import androidx.compose.runtime.Stable

@Stable
data class RatingBarData(
    val criteria: RatingCriteria,
    val rating: Int,
    val enabled: Boolean,
)
