/*
 * Drives the screen that lists rides with failed payments and pays their outstanding sum. A Knot
 * state machine holds the loading flag, the loaded data and the chosen payment method. UI calls
 * feed it Changes; the Load and Pay Changes start Actions, whose Single results come back as
 * Loaded and Paid Changes. Each result also passes through signal, which publishes one-off events
 * such as closing, messages or a confirmation step. The exposed observables are derived from the
 * Knot state, and the first load starts at construction.
 */
package com.dormeria.ui.screens.bookings.list.failedpayment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.R
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.PayOutstandingMoneyAction
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.stripe.StripePaymentResultAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.bookings.list.BookingClickEvent
import com.dormeria.ui.screens.bookings.list.BookingListItem
import com.dormeria.ui.screens.bookings.list.BookingListItemFormatter
import com.dormeria.ui.screens.bookings.list.failedpayment.action.FailedPaymentData
import com.dormeria.ui.screens.bookings.list.failedpayment.action.GetFailedPaymentDataAction
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import se.gustavkarlsson.koptional.toOptional

class DefaultFailedPaymentViewModel @Inject constructor(
    private val getFailedPaymentDataAction: GetFailedPaymentDataAction,
    private val formatMoneyAction: FormatMoneyAction,
    private val bookingListItemFormatter: BookingListItemFormatter,
    private val payOutstandingMoneyAction: PayOutstandingMoneyAction,
    private val stripePaymentResultAction: StripePaymentResultAction,
) : FailedPaymentViewModel() {

    /**
     * Each publisher backs one action observable below and carries one-off events published from
     * signal and the click handlers, not state.
     */
    private val rideStatus = EventPublisher.create<String>()
    private val paymentMethods = EventPublisher.create<List<PaymentMethodOption>>()
    private val messages = EventPublisher.create<Pair<TextRef, Boolean>>()
    private val closeView = EventPublisher.create<Unit>()
    /**
     * Carries the confirmation step from AuthenticationRequired as a suspend lambda that the
     * fragment runs on itself.
     */
    private val authentication = EventPublisher.create<suspend Fragment.() -> Unit>()

    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        state {
            initial = State()
        }
        changes {
            // Pay without a chosen method is dropped unchanged. Paid with AuthenticationRequired
            // keeps loading true until Authenticated arrives from onStripeResult, and every other
            // Paid result ends loading. For example, after a reload in which the chosen card is
            // gone, the preferred method is chosen; if there is no preferred method and the list
            // is empty, the method becomes null, which hides Pay.
            reduce { change ->
                when (change) {
                    // A reload keeps the previous data and method in place until its result
                    // arrives.
                    Change.Load -> copy(loading = true) + Action.Load

                    is Change.Loaded -> when (val result = change.result) {
                        is GetFailedPaymentDataAction.Result.Success -> copy(
                            loading = false,
                            data = result.data,
                            // A method chosen before stays chosen while it can still be used;
                            // else the preferred one, else the first, so there is one to change.
                            paymentMethod = paymentMethod?.takeIf { it in result.data.paymentMethods }
                                ?: result.data.preferredPaymentMethod ?: result.data.paymentMethods.firstOrNull(),
                        ).only
                        is GetFailedPaymentDataAction.Result.Failure -> copy(loading = false).only
                    }

                    is Change.SelectPaymentMethod -> copy(paymentMethod = change.paymentMethod).only

                    is Change.Pay -> paymentMethod
                        ?.let { copy(loading = true) + Action.Pay(change.fragment, it) }
                        ?: only

                    // While the bank asks for a confirmation, the payment is still running.
                    is Change.Paid ->
                        if (change.result is PayOutstandingMoneyAction.Result.AuthenticationRequired) only
                        else copy(loading = false).only

                    is Change.Authenticated -> copy(loading = false).only
                }
            }
        }
        actions {
            // switchMapSingle drops a load that is still running when a new Load arrives, so only
            // the latest result reaches the state.
            perform<Action.Load> {
                // signal runs before the result is mapped and reduced, so its events are published
                // before the matching Loaded change updates the state.
                switchMapSingle { getFailedPaymentDataAction() }
                    .doOnNext(::signal)
                    .map { Change.Loaded(it) }
            }
            // Same shape for paying: a newer Pay action replaces a pending one.
            perform<Action.Pay> {
                switchMapSingle { payOutstandingMoneyAction(it.fragment, it.paymentMethod) }
                    .doOnNext(::signal)
                    .map { Change.Paid(it) }
            }
        }
    }.also {
        // Adds the Knot to disposables so that it is disposed with the view model's other
        // subscriptions.
        disposables += it
        // Starts the first load on construction, which matches the initial state's loading = true.
        it.change.accept(Change.Load)
    }

    /**
     * Emits only once data is present. State changes that leave the data equal, such as method
     * selection or the loading flag, do not emit again, so the derived lists are not rebuilt.
     */
    private val data = knot.state.mapNotNull { it.data }.distinctUntilChanged()

    override val showLoading = knot.state.map { it.loading }.distinctUntilChanged()

    /**
     * Views are disabled exactly while loading.
     */
    override val enableViews = showLoading.map { !it }

    /**
     * Pay shows only while a method is chosen; when Loaded brings an empty method list, it stays
     * hidden and showAddPaymentMethod turns true instead.
     */
    override val showPay = knot.state.map { it.paymentMethod != null }.distinctUntilChanged()

    /**
     * Emits an absent Optional when no method is chosen, so the label can be cleared.
     */
    override val showPayBy = knot.state
        .map { state -> state.paymentMethod?.let(bookingListItemFormatter::formatPaymentMethod).toOptional() }
        .distinctUntilChanged()

    override val showAddPaymentMethod = data.map { it.paymentMethods.isEmpty() }.distinctUntilChanged()

    /**
     * Emits nothing while amount is null, which is the case when no ride is left unpaid.
     */
    override val paymentAmount = data.mapNotNull { it.amount }.map { formatMoneyAction(it) }

    override val failedRidesCount = data.map { it.bookings.size }

    /**
     * Each unpaid booking becomes a list item formatted as a past ride, which opens that ride on
     * click and has no more button.
     */
    override val failedRides = data.map { data ->
        data.bookings.map { booking ->
            BookingListItem(
                headline = bookingListItemFormatter.formatHeadline(booking),
                subtitles = bookingListItemFormatter.formatSubtitles(booking, ApiRideFilterType.PAST),
                itemClickEvent = BookingClickEvent.Open(booking.rideId),
                moreButtonClickEvent = null,
            )
        }
    }

    override val actionNavigateToRideStatus = rideStatus.events
    override val actionShowPaymentMethods = paymentMethods.events
    override val actionShowMessage = messages.events
    override val actionCloseView = closeView.events
    override val actionStripe3DSecure = authentication.events

    /**
     * Other click events are ignored; only Open carries a ride id to navigate to.
     */
    override fun onRideClicked(clickEvent: ClickEvent) {
        if (clickEvent is BookingClickEvent.Open) rideStatus.publish(clickEvent.rideId)
    }

    /**
     * The fragment travels with Pay into Action.Pay, because the payment action receives it.
     */
    override fun onPayClicked(fragment: Fragment) = knot.change.accept(Change.Pay(fragment))

    /**
     * Takes one data value and publishes its methods as options; if no data has loaded yet, it
     * publishes once the first loaded data appears.
     */
    override fun onPayByClicked() {
        disposables += data.firstElement().subscribe { data ->
            paymentMethods.publish(
                data.paymentMethods.map { method ->
                    PaymentMethodOption(TextRef.string(bookingListItemFormatter.formatPaymentMethod(method)), method)
                }
            )
        }
    }

    override fun onPaymentMethodSelected(option: PaymentMethodOption) =
        knot.change.accept(Change.SelectPaymentMethod(option.paymentMethod))

    override fun reloadNewPaymentMethods() = knot.change.accept(Change.Load)

    /**
     * Maps the activity result of the confirmation: success closes the screen, cancel does
     * nothing, and failure shows its message or a generic one without offering to pay again.
     */
    override fun onStripeResult(requestCode: Int, data: Intent?) {
        disposables += stripePaymentResultAction(requestCode, data).subscribe { result ->
            when (result) {
                StripePaymentResultAction.Result.Succeeded -> closeView.publish(Unit)
                StripePaymentResultAction.Result.Canceled -> Unit
                is StripePaymentResultAction.Result.Failed -> messages.publish(
                    (result.message?.let(TextRef::string) ?: TextRef.stringRes(R.string.common_error_generic)) to false
                )
            }
            // Runs after the when for every outcome, so loading also ends when the confirmation
            // was canceled or failed.
            knot.change.accept(Change.Authenticated)
        }
    }

    /**
     * Side effects of a load result: an empty booking list closes the screen, and a failure shows
     * its message or a generic one, without offering to pay again.
     */
    private fun signal(result: GetFailedPaymentDataAction.Result) {
        when (result) {
            // Nothing is left to pay, e.g. after paying elsewhere.
            is GetFailedPaymentDataAction.Result.Success -> if (result.data.bookings.isEmpty()) closeView.publish(Unit)
            is GetFailedPaymentDataAction.Result.Failure ->
                messages.publish((result.message ?: TextRef.stringRes(R.string.common_error_generic)) to false)
        }
    }

    /**
     * Side effects of a payment result; the second value of a message says whether paying again is
     * offered, and it is true only for ConnectivityError.
     */
    private fun signal(result: PayOutstandingMoneyAction.Result) {
        when (result) {
            // Success closes the screen directly; the state's loading flag is cleared by the Paid
            // change that follows.
            PayOutstandingMoneyAction.Result.Success -> closeView.publish(Unit)
            is PayOutstandingMoneyAction.Result.AuthenticationRequired -> authentication.publish(result.authenticate)
            // Paying again is offered only when the connection was at fault.
            PayOutstandingMoneyAction.Result.ConnectivityError ->
                messages.publish(TextRef.stringRes(R.string.common_no_connection) to true)
            is PayOutstandingMoneyAction.Result.UnknownError ->
                messages.publish((result.message ?: TextRef.stringRes(R.string.common_error_generic)) to false)
        }
    }

    /**
     * Starts with loading true because construction sends Load at once.
     */
    private data class State(
        val loading: Boolean = true,
        val data: FailedPaymentData? = null,
        /** The method the user pays with. */
        val paymentMethod: PaymentMethod? = null,
    )

    /**
     * Inputs to the reducer: Load, Pay and SelectPaymentMethod come from UI calls, Loaded and Paid
     * from the actions, and Authenticated from onStripeResult.
     */
    private sealed class Change {
        object Load : Change()
        data class Loaded(val result: GetFailedPaymentDataAction.Result) : Change()
        data class SelectPaymentMethod(val paymentMethod: PaymentMethod) : Change()
        data class Pay(val fragment: Fragment) : Change()
        data class Paid(val result: PayOutstandingMoneyAction.Result) : Change()
        object Authenticated : Change()
    }

    /**
     * Side effects the reducer asks for; Pay carries the fragment and the method chosen at the
     * moment of the click.
     */
    private sealed class Action {
        object Load : Action()
        data class Pay(val fragment: Fragment, val paymentMethod: PaymentMethod) : Action()
    }
}
