/*
 * Drives the passenger screen for a ride that is already booked. The ride observed by id keeps the
 * ride subject current, while only its first emission seeds the passenger list and decides,
 * through the product list, whether updating is supported. Each new passenger list starts a fare
 * calculation. That result, the support flag and the current ride together produce the confirm
 * text. onConfirmed checks the wheelchair and walker limits, then sends the list with the fare's
 * version and the ride's payment method, and goes back on success.
 */
package com.dormeria.lib.passenger.options.existingride

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiFare
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.actions.util.toPaymentMethod
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.domain.ride.models.toPassenger
import com.dormeria.lib.passenger.options.PassengerItem
import com.dormeria.lib.passenger.options.PassengerOptionsViewModel
import com.dormeria.lib.passenger.options.PassengerSelectionClickEvent
import com.dormeria.lib.passenger.options.R
import com.dormeria.lib.passenger.options.actions.CalculateNewFareAction
import com.dormeria.lib.passenger.options.actions.UpdatePassengersOnRideAction
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Changes the passengers of a booked ride. The list starts with the ride's passengers; every
 * change is priced by the backend, and confirming books the new passengers, paying what they cost
 * more with the ride's payment method. Products that don't support it offer no confirmation.
 */
class ExistingRidePassengerOptionsViewModel(
    getAllProductsAction: GetAllProductsAction,
    private val rideId: String,
    private val constraints: BookingConstraints,
    rideObserver: RideObserver,
    private val formatMoneyAction: FormatMoneyAction,
    private val calculateNewFareAction: CalculateNewFareAction,
    private val updatePassengersOnRideAction: UpdatePassengersOnRideAction,
) : PassengerOptionsViewModel() {

    /**
     * Holds the subscriptions made in init and in onConfirmed; onCleared disposes them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The latest ride; confirmationText, the cancellation action and onConfirmed read it.
     */
    private val ride = BehaviorSubject.create<ApiRideResponse>()
    /**
     * Has no value until the ride's first emission, so reads before then get an empty list through
     * orEmpty.
     */
    private val passengers = BehaviorSubject.create<List<Passenger>>()
    /**
     * Absent until a calculation succeeds, and set back to Absent on failure; onConfirmed does
     * nothing while it is absent.
     */
    private val newFare = BehaviorSubject.createDefault<Optional<ApiFare>>(Absent)
    /**
     * Stays false until the product lookup finishes, so no confirm text shows meanwhile.
     */
    private val supportsUpdating = BehaviorSubject.createDefault(false)
    /**
     * Starts true, so loading shows until the first fare result arrives.
     */
    private val loading = BehaviorSubject.createDefault(true)
    private val showPassengerDialogSubject = PublishSubject.create<PassengerDialogArguments>()
    private val errorSubject = PublishSubject.create<TextRef>()
    private val goBackSubject = PublishSubject.create<Unit>()

    init {
        // This one observable is subscribed separately for each purpose below.
        val rides = rideObserver.observeRide(rideId)
        disposables += rides.subscribe(ride::onNext)
        // Only the first ride emission sets the passengers, so later ride updates don't overwrite
        // the user's edits.
        disposables += rides.firstElement().subscribe { passengers.onNext(it.passengers.map { p -> p.toPassenger() }) }
        // Pairs the first ride with the product list so the ride's product can be found by id.
        disposables += rides.firstOrError()
            .flatMap { loaded -> getAllProductsAction().map { loaded to it } }
            .subscribe { (loaded, result) ->
                val product = (result as? GetAllProductsAction.Result.Success)?.products?.firstOrNull { it.id == loaded.productId }
                // A failed lookup, a missing product or a product without the flag all leave
                // updating unsupported.
                supportsUpdating.onNext(product?.supportsUpdatingPassengersOnRide == true)
            }
        // switchMapSingle drops a pending calculation when the list changes again, so only the
        // newest list's fare is applied.
        disposables += passengers
            .doOnNext { loading.onNext(true) }
            .switchMapSingle { calculateNewFareAction(rideId, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                loading.onNext(false)
                // A failure clears the fare, and with it the confirm text, and reports a message
                // only when one is given.
                when (result) {
                    is CalculateNewFareAction.Result.Success -> newFare.onNext(result.fare.toOptional())
                    is CalculateNewFareAction.Result.Failure -> {
                        newFare.onNext(Absent)
                        result.message?.let(errorSubject::onNext)
                    }
                }
            }
    }

    /**
     * Ends the ride observation, any fare calculation and any running update.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * A remove icon shows only while more than one passenger is listed, so a one-passenger list
     * has none.
     */
    override val passengersListItems: Observable<List<PassengerItem>> = passengers.map { list ->
        list.mapIndexed { index, passenger -> passenger.toItem(index, removable = list.size > 1) }
    }

    /**
     * With maxPassengers at 4, for example, the add button hides once the list holds 4.
     */
    override val addButtonVisible: Observable<Boolean> = passengers.map { it.size < constraints.maxPassengers }

    /**
     * Confirming needs the new fare; when it costs more than the booked one, the text names the
     * difference to pay.
     */
    override val confirmationText: Observable<Optional<TextRef>> =
        Observable.combineLatest(supportsUpdating, newFare, ride) { supported, fare, ride ->
            fare.value?.takeIf { supported }?.let { newFare ->
                val difference = newFare.bookingPrice.amount - (ride.fare?.bookingPrice?.amount ?: 0)
                // For example, a booked price of 1200 and a new one of 1500 give a difference of
                // 300, formatted in the new fare's currency. A ride without a booked fare counts
                // as 0, so the whole new price is named.
                if (difference > 0) {
                    TextRef.stringRes(
                        R.string.passenger_options_confirm_and_pay,
                        formatMoneyAction(Money(difference, newFare.bookingPrice.currency)),
                    )
                } else {
                    // A fare that is equal or cheaper confirms without naming any amount.
                    TextRef.stringRes(R.string.common_confirm)
                }
            }.toOptional()
        }.distinctUntilChanged()

    override val loadingVisible: Observable<Boolean> = loading.distinctUntilChanged()

    override val actionShowPassengerDialog: Observable<PassengerDialogArguments> = showPassengerDialogSubject
    override val actionShowError: Observable<TextRef> = errorSubject

    /** The ride got cancelled while its passengers were being changed. */
    override val actionShowCancellationDialog: Observable<TextRef> = ride
        .filter { it.state == ApiBookingState.CANCELLED }
        .take(1)
        .map { cancelled ->
            cancelled.cancellationReasonTranslated?.let { TextRef.string(it) }
                ?: TextRef.stringRes(R.string.cancellation_unknown_reason)
        }

    /** The passengers of a booked ride are booked here, not handed back. */
    override val actionGoBackWithPassengers: Observable<List<Passenger>> = Observable.never()
    override val actionGoBack: Observable<Unit> = goBackSubject

    override fun onClickEvent(event: ClickEvent) {
        val list = passengers.value.orEmpty()
        // Delete is ignored while only one passenger is left, which matches the hidden remove
        // icon.
        when (event) {
            is PassengerSelectionClickEvent.Edit ->
                showPassengerDialogSubject.onNext(PassengerDialogArguments.Edit(constraints, list[event.index], event.index))
            is PassengerSelectionClickEvent.Delete ->
                if (list.size > 1) passengers.onNext(list.filterIndexed { index, _ -> index != event.index })
        }
    }

    override fun onAddPassengerClicked() = showPassengerDialogSubject.onNext(PassengerDialogArguments.Add(constraints))

    /**
     * Each change emits a new list, which restarts the fare calculation.
     */
    override fun addPassenger(passenger: Passenger) = passengers.onNext(passengers.value.orEmpty() + passenger)

    /**
     * An index outside the list re-emits the same contents, which still triggers a recalculation.
     */
    override fun replacePassenger(index: Int, passenger: Passenger) =
        passengers.onNext(passengers.value.orEmpty().mapIndexed { i, old -> if (i == index) passenger else old })

    override fun onConfirmed(fragment: Fragment) {
        val list = passengers.value.orEmpty()
        // Returns without any message while no fare has been calculated; the fare's version is
        // sent with the update.
        val fare = newFare.value?.value ?: return
        // For example, with maxWheelchairs at 1 and two wheelchair passengers, the error names
        // both limits and nothing is sent.
        if (list.count { it.wheelchair } > constraints.maxWheelchairs || list.count { it.walker } > constraints.maxWalkers) {
            errorSubject.onNext(
                TextRef.stringRes(R.string.ride_options_passenger_limits_exceeded, constraints.maxWheelchairs, constraints.maxWalkers),
            )
            return
        }
        // Loading shows until the update result arrives on the main thread.
        loading.onNext(true)
        // Null when the ride is not known yet or has no payment method, and passed on as it is.
        val paymentMethod = ride.value?.paymentMethod?.toPaymentMethod()
        disposables += updatePassengersOnRideAction(fragment, paymentMethod, rideId, list, fare.version)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                loading.onNext(false)
                // Only success leaves the screen; both error cases keep the edited list shown.
                when (result) {
                    is PurchaseResult.Success -> goBackSubject.onNext(Unit)
                    PurchaseResult.ConnectivityError -> errorSubject.onNext(TextRef.stringRes(R.string.common_no_connection))
                    is PurchaseResult.UnknownError -> errorSubject.onNext(result.message ?: TextRef.stringRes(R.string.common_error_generic))
                }
            }
    }

    override fun onBackPressed() = goBackSubject.onNext(Unit)

    /**
     * The title is the type label alone, or the label followed by first and last name when a name
     * is set.
     */
    private fun Passenger.toItem(index: Int, removable: Boolean): PassengerItem {
        val typeText = TextRef.stringRes(
            when (type) {
                PassengerType.ADULT -> R.string.ride_options_adult
                PassengerType.CHILD -> R.string.ride_options_children
                PassengerType.INFANT -> R.string.ride_options_infant
            },
        )
        val options = listOfNotNull(
            TextRef.stringRes(R.string.ride_options_wheel_chair).takeIf { wheelchair },
            TextRef.stringRes(R.string.ride_options_walker).takeIf { walker },
            TextRef.stringRes(R.string.ride_options_bahncard).takeIf { bahncard },
            TextRef.stringRes(R.string.ride_options_bluebadge).takeIf { bluebadge },
            TextRef.stringRes(R.string.ride_options_public_transport_ticket).takeIf { publicTransportTicket },
        )
        // The subtitle format has one %s per checked option joined by commas, so two options give
        // "%s, %s". With none the format is empty and subtitleTextVisible hides it.
        return PassengerItem(
            icon = R.drawable.ic_person,
            titleText = name?.let { TextRef.string("%s (%s %s)", typeText, it.firstName, it.lastName) } ?: typeText,
            subtitleText = TextRef.string(options.joinToString(", ") { "%s" }, *options.toTypedArray()),
            subtitleTextVisible = options.isNotEmpty(),
            removeIconVisible = removable,
            onEditClick = PassengerSelectionClickEvent.Edit(index),
            onRemoveClick = PassengerSelectionClickEvent.Delete(index),
        )
    }
}
