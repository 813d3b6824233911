/*
 * Holds the dialog's Knot, exposes its state to the view as Rx streams, and feeds user actions
 * back in as Change values. The Single properties complete after the first state, so they deliver
 * only the initial content. nameInputFieldsVisible, currentSelection and confirmEnabled keep
 * following every later state.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import androidx.lifecycle.ViewModel
import com.dormeria.domain.ride.models.Passenger
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.Single

internal class PassengerSelectionViewModel(
    initialItems: List<Item>,
    initialFirstName: String?,
    initialLastName: String?,
    userShouldEnterNameIfNoPublicTransportTicket: Boolean,
) : ViewModel() {
    private val knot: Knot<State, Change> = createKnot(
        initialItems,
        initialFirstName,
        initialLastName,
        userShouldEnterNameIfNoPublicTransportTicket
    )

    /**
     * Because of firstOrError, later selection changes are not re-emitted here; the view receives
     * the starting list once.
     */
    val passengerItems: Single<List<Item.Passenger>> = knot.state
        .map { state ->
            state.items.filterIsInstance<Item.Passenger>()
        }
        .distinctUntilChanged()
        .firstOrError()

    val optionItems: Single<List<Item.Option>> = knot.state
        .map { state ->
            state.items.filterIsInstance<Item.Option>()
        }
        .distinctUntilChanged()
        .firstOrError()

    val nameInputFieldsVisible: Observable<Boolean> = knot.state
        .map { it.showNameInputFields }
        .distinctUntilChanged()

    val firstName: Single<String> = knot.state
        .map { it.firstName.orEmpty() }
        .distinctUntilChanged()
        .firstOrError()

    val lastName: Single<String> = knot.state
        .map { it.lastName.orEmpty() }
        .distinctUntilChanged()
        .firstOrError()

    /**
     * Recomputed on each state emission, with no filtering of duplicates.
     */
    val currentSelection: Observable<Passenger> = knot.state
        .map {
            buildSelection(it.items, it.firstName, it.lastName)
        }

    val confirmEnabled: Observable<Boolean> = knot.state
        .map {
            if (it.showNameInputFields) {
                // For example, firstName "Ann" with lastName " " gives false, since a blank or
                // null name fails; when the fields are hidden, confirming is always allowed.
                !it.firstName.isNullOrBlank() && !it.lastName.isNullOrBlank()
            } else {
                true
            }
        }

    fun onPassengerClicked(position: Int) {
        knot.change.accept(Change.OnPassengerTypeClicked(position))
    }

    fun onPassengerOptionClicked(option: Item.Option, checked: Boolean) {
        // Only the option's type is sent, so the reducer updates every option of that type.
        knot.change.accept(Change.OnPassengerOptionClicked(option.type, checked))
    }

    fun onFirstNameEntered(name: String) {
        knot.change.accept(Change.OnFirstNameEntered(name))
    }

    fun onLastNameEntered(name: String) {
        knot.change.accept(Change.OnLastNameEntered(name))
    }
}
