/*
 * Keeps the passenger list of a ride that is not yet requested in one subject, seeded with the
 * given passengers. Item clicks and dialog results replace that list, and each replacement
 * rebuilds the row items and the add-button state. The confirm text is fixed. onConfirmed either
 * reports an exceeded wheelchair or walker limit or emits the list to the caller. Back emits
 * without a list.
 */
package com.dormeria.lib.passenger.options.newride

import androidx.fragment.app.Fragment
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.lib.passenger.options.PassengerItem
import com.dormeria.lib.passenger.options.PassengerOptionsViewModel
import com.dormeria.lib.passenger.options.PassengerSelectionClickEvent
import com.dormeria.lib.passenger.options.R
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf

/**
 * Edits the passengers of a ride that is not requested yet. Nothing is sent anywhere: confirming
 * hands the list back when it fits the vehicle.
 */
class NewRidePassengerOptionsViewModel(
    private val constraints: BookingConstraints,
    initialPassengers: List<Passenger>,
) : PassengerOptionsViewModel() {

    /**
     * Seeded with initialPassengers, so the rows show at once without waiting for any load.
     */
    private val passengers = BehaviorSubject.createDefault(initialPassengers)
    private val showPassengerDialogSubject = PublishSubject.create<PassengerDialogArguments>()
    private val errorSubject = PublishSubject.create<TextRef>()
    private val goBackWithPassengersSubject = PublishSubject.create<List<Passenger>>()
    private val goBackSubject = PublishSubject.create<Unit>()

    /**
     * The last passenger can't be removed, so a ride always has one.
     */
    override val passengersListItems: Observable<List<PassengerItem>> = passengers.map { list ->
        list.mapIndexed { index, passenger ->
            val options = passenger.optionTexts()
            // One %s per option, joined by commas and filled in order, so two options give "%s,
            // %s". With no options the empty subtitle is hidden.
            PassengerItem(
                icon = R.drawable.ic_person,
                titleText = passenger.titleText(),
                subtitleText = TextRef.string(options.joinToString(", ") { "%s" }, *options.toTypedArray()),
                subtitleTextVisible = options.isNotEmpty(),
                removeIconVisible = list.size > 1,
                onEditClick = PassengerSelectionClickEvent.Edit(index),
                onRemoveClick = PassengerSelectionClickEvent.Delete(index),
            )
        }
    }

    /**
     * With maxPassengers at 3, for example, the add button hides once a third passenger is listed.
     */
    override val addButtonVisible: Observable<Boolean> = passengers.map { it.size < constraints.maxPassengers }

    /**
     * A fixed text, since nothing is priced for a new ride.
     */
    override val confirmationText: Observable<Optional<TextRef>> = Observable.just(optionalOf(TextRef.stringRes(R.string.common_confirm)))

    /**
     * Nothing is loaded for a new ride.
     */
    override val loadingVisible: Observable<Boolean> = Observable.just(false)

    override val actionShowPassengerDialog: Observable<PassengerDialogArguments> = showPassengerDialogSubject
    override val actionShowError: Observable<TextRef> = errorSubject

    /**
     * A ride that is not requested yet can't be cancelled.
     */
    override val actionShowCancellationDialog: Observable<TextRef> = Observable.never()
    override val actionGoBackWithPassengers: Observable<List<Passenger>> = goBackWithPassengersSubject
    override val actionGoBack: Observable<Unit> = goBackSubject

    override fun onClickEvent(event: ClickEvent) {
        // Edit passes the current passenger and its index in the dialog arguments. Delete is
        // dropped while only one passenger remains.
        val list = passengers.value.orEmpty()
        when (event) {
            is PassengerSelectionClickEvent.Edit ->
                showPassengerDialogSubject.onNext(PassengerDialogArguments.Edit(constraints, list[event.index], event.index))
            is PassengerSelectionClickEvent.Delete ->
                if (list.size > 1) passengers.onNext(list.filterIndexed { index, _ -> index != event.index })
        }
    }

    override fun onAddPassengerClicked() = showPassengerDialogSubject.onNext(PassengerDialogArguments.Add(constraints))

    /**
     * Each change emits a new list instead of changing the old one.
     */
    override fun addPassenger(passenger: Passenger) = passengers.onNext(passengers.value.orEmpty() + passenger)

    /**
     * An index outside the list emits an unchanged copy.
     */
    override fun replacePassenger(index: Int, passenger: Passenger) =
        passengers.onNext(passengers.value.orEmpty().mapIndexed { i, old -> if (i == index) passenger else old })

    override fun onConfirmed(fragment: Fragment) {
        val list = passengers.value.orEmpty()
        // For example, with maxWalkers at 1 and two walker passengers, the error names both limits
        // and the list is not handed back.
        if (list.count { it.wheelchair } > constraints.maxWheelchairs || list.count { it.walker } > constraints.maxWalkers) {
            errorSubject.onNext(
                TextRef.stringRes(R.string.ride_options_passenger_limits_exceeded, constraints.maxWheelchairs, constraints.maxWalkers),
            )
        } else {
            // maxPassengers is not checked again here; only the add button's visibility limits the
            // count.
            goBackWithPassengersSubject.onNext(list)
        }
    }

    override fun onBackPressed() = goBackSubject.onNext(Unit)

    /**
     * Gives the type label alone, or the type label followed by first and last name when a name is
     * set.
     */
    private fun Passenger.titleText(): TextRef {
        val typeText = TextRef.stringRes(
            when (type) {
                PassengerType.ADULT -> R.string.ride_options_adult
                PassengerType.CHILD -> R.string.ride_options_children
                PassengerType.INFANT -> R.string.ride_options_infant
            },
        )
        return name?.let { TextRef.string("%s (%s %s)", typeText, it.firstName, it.lastName) } ?: typeText
    }

    /**
     * Options keep a fixed order: wheelchair, walker, bahncard, blue badge, then public transport
     * ticket. Unchecked options are left out.
     */
    private fun Passenger.optionTexts(): List<TextRef> = listOfNotNull(
        TextRef.stringRes(R.string.ride_options_wheel_chair).takeIf { wheelchair },
        TextRef.stringRes(R.string.ride_options_walker).takeIf { walker },
        TextRef.stringRes(R.string.ride_options_bahncard).takeIf { bahncard },
        TextRef.stringRes(R.string.ride_options_bluebadge).takeIf { bluebadge },
        TextRef.stringRes(R.string.ride_options_public_transport_ticket).takeIf { publicTransportTicket },
    )
}
