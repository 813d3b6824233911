/*
 * Streams of the time selection buttons' enabled state and type, with handlers for ad hoc
 * confirmation and prebooking clicks.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import io.reactivex.Observable

internal interface TimeSelectionDelegate {
    val buttonsEnabled: Observable<Boolean>
    val timeSelectionButtonsToShow: Observable<TimeSelectionType>
    fun onAdHocConfirmed()
    fun onPreBookingButtonClicked()
}
