package com.dormeria.ui.screens.ride.status.tipping.actions

import com.dormeria.ui.screens.ride.status.tipping.models.Tipping

/**
 * The tip amounts of the product; Error when the product offers no tipping or can't be loaded.
 */
sealed class LoadTippingResult {
    data class Success(val tipping: Tipping) : LoadTippingResult()
    object Error : LoadTippingResult()
}
