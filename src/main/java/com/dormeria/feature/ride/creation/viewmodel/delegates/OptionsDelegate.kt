/*
 * Declares streams of display texts and flags for origin, destination, time, passengers and extra
 * space. Alongside them are handlers for clicks and changes on those same items.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Passenger
import com.dormeria.textref.TextRef
import io.reactivex.Observable

internal interface OptionsDelegate {
    val originText: Observable<String>
    val destinationText: Observable<String>
    val timeText: Observable<TextRef>
    val passengersText: Observable<TextRef>
    val showMultiplePassengersIcon: Observable<Boolean>
    val extraSpaceChecked: Observable<Boolean>
    val actionEditPassengers: Observable<EditPassengersArguments>

    /**
     * Unlike the other values, this is returned once as a plain Boolean rather than streamed, so
     * callers get no later updates from it.
     */
    fun getExtraSpaceVisible(): Boolean

    fun onTimeClicked()

    fun onPassengersClicked()

    fun onOriginClicked()

    fun onDestinationClicked()

    fun onExtraSpaceChanged(enabled: Boolean)

    fun onConfirmClicked()

    fun onPassengersUpdated(passengers: List<Passenger>)
}
