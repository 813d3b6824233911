/*
 * Receives back button clicks from the ride creation screen.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

internal interface BackButtonClickDelegate {
    fun onBackButtonClicked()
}
