package com.dormeria.lib.passenger.options

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The passenger list of a ride: a new ride hands the list back, an existing ride books the change.
 */
abstract class PassengerOptionsViewModel : ViewModel() {
    abstract val passengersListItems: Observable<List<PassengerItem>>
    abstract val addButtonVisible: Observable<Boolean>

    /**
     * Absent hides the confirm action.
     */
    abstract val confirmationText: Observable<Optional<TextRef>>
    abstract val loadingVisible: Observable<Boolean>

    abstract val actionShowPassengerDialog: Observable<PassengerDialogArguments>
    abstract val actionShowError: Observable<TextRef>
    abstract val actionShowCancellationDialog: Observable<TextRef>
    abstract val actionGoBackWithPassengers: Observable<List<Passenger>>
    abstract val actionGoBack: Observable<Unit>

    abstract fun onClickEvent(event: ClickEvent)

    abstract fun onAddPassengerClicked()

    abstract fun addPassenger(passenger: Passenger)

    abstract fun replacePassenger(index: Int, passenger: Passenger)

    /**
     * The fragment hosts whatever the confirmation needs, such as a payment.
     */
    abstract fun onConfirmed(fragment: Fragment)

    abstract fun onBackPressed()
}

/**
 * The clicks of a passenger row, by the row's index.
 */
sealed class PassengerSelectionClickEvent : ClickEvent {
    data class Edit(val index: Int) : PassengerSelectionClickEvent()

    data class Delete(val index: Int) : PassengerSelectionClickEvent()
}
