/*
 * Holds the contract for picking a prebooking date, time and lounge. Click and select methods take
 * the user's input, and Observable properties emit the texts, picker start times, warning, lounge
 * visibility and button state for the view to render.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Lounge
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import java.time.Instant
import java.time.ZonedDateTime
import se.gustavkarlsson.koptional.Optional

internal interface PrebookingTimeSelectionDelegate {

    fun dateClicked()

    val selectedDateText: Observable<String>

    fun dateSelected(date: Instant)

    fun timeClicked()

    val selectedTimeText: Observable<String>

    fun timeSelected(hour: Int, minute: Int)

    /**
     * An empty Optional means no warning is shown. A present value carries the text to display.
     */
    val invalidWarningText: Observable<Optional<TextRef>>

    fun confirmClicked()

    val loungeSelectionVisible: Observable<Boolean>

    val actionShowDatePicker: Observable<ZonedDateTime>

    val actionShowTimePicker: Observable<ZonedDateTime>

    fun loungeSelected(lounge: Lounge)

    val selectedLounge: Observable<Lounge>

    val isConfirmButtonEnabled: Observable<Boolean>
}
