/*
 * Runs the PayPal account list as a Knot. Changes go through reduce, which picks the next State
 * and an optional Action. The actions block loads accounts, deletes them and opens the add screen.
 * Errors and navigation are not kept in State: they leave as Signals, while the matching actions
 * yield Deleted or no Change at all.
 */
package com.dormeria.ui.screens.payment.paypal

import com.dormeria.R
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable

/**
 * Tag under which enableLogging reports this knot's activity.
 */
private const val TAG = "PaypalListViewModel"

/**
 * Each state supplies the list and the two visibility flags itself, defaulting to no add button
 * and no spinner.
 */
internal sealed class State {
    abstract val paypalItems: List<PaypalItem>
    open val addButtonVisible: Boolean get() = false
    open val loadingVisible: Boolean get() = false

    object LoadingItems : State() {
        override val paypalItems = emptyList<PaypalItem>()
        override val loadingVisible = true
    }

    object LoadingItemsFailed : State() {
        override val paypalItems = emptyList<PaypalItem>()
    }

    /** The provider keeps one PayPal account per user, so adding is offered only without one. */
    data class Ready(override val paypalItems: List<PaypalItem>, val deleting: Boolean = false) : State() {
        /**
         * An empty list with no delete running shows the button. One account, or a delete in
         * progress, hides it.
         */
        override val addButtonVisible get() = !deleting && paypalItems.isEmpty()
        override val loadingVisible get() = deleting
    }
}

/**
 * ItemsLoaded, LoadingItemsFailed and Deleted come from the actions below; the rest are sent in
 * from outside.
 */
internal sealed class Change {
    object LoadItems : Change()
    data class ItemsLoaded(val items: List<PaypalItem>) : Change()
    object LoadingItemsFailed : Change()
    object Add : Change()
    data class Delete(val id: String) : Change()
    object Deleted : Change()
}

/**
 * Work requested by reduce; each kind has its own perform block.
 */
internal sealed class Action {
    object LoadItems : Action()
    object OpenAddScreen : Action()
    data class Delete(val id: String) : Action()
}

/** One-shot outcomes the screen shows once. */
internal sealed class Signal {
    data class ShowError(val message: TextRef) : Signal()
    data class Navigate(val destination: Destination) : Signal()
}

/**
 * The accounts come from the payment method stream, loaded as the knot starts and again on retry.
 * Errors and navigation leave through [publish].
 */
internal fun createKnot(
    streamPaymentMethodsAction: StreamPaymentMethodsAction,
    getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    removePaymentMethodAction: RemovePaymentMethodAction,
    publish: (Signal) -> Unit,
): Knot<State, Change> = knot<State, Change, Action> {
    enableLogging(TAG)

    state {
        // Right after the knot is built it is sent Change.LoadItems, which keeps this state and
        // starts Action.LoadItems.
        initial = State.LoadingItems
    }
    changes {
        reduce { change ->
            when (change) {
                // Resets to LoadingItems from any state, dropping shown items and any delete flag,
                // then restarts the stream.
                Change.LoadItems -> State.LoadingItems + Action.LoadItems
                is Change.ItemsLoaded -> State.Ready(change.items).only
                Change.LoadingItemsFailed -> State.LoadingItemsFailed.only
                // State is left as is; the outcome arrives only as a Signal.
                Change.Add -> this + Action.OpenAddScreen
                is Change.Delete -> when (this) {
                    is State.Ready -> copy(deleting = true) + Action.Delete(change.id)
                    else -> only
                }
                // Only the flag is cleared; the list changes when the stream emits another
                // ItemsLoaded. Delete and Deleted outside Ready are ignored.
                Change.Deleted -> when (this) {
                    is State.Ready -> copy(deleting = false).only
                    else -> only
                }
            }
        }
    }
    actions {
        perform<Action.LoadItems> {
            // switchMap disposes the previous stream when loading restarts. Each emission becomes
            // a fresh Ready with deleting false. A stream error ends it with LoadingItemsFailed
            // until the next LoadItems.
            switchMap {
                // Keeps only PayPal methods and shows a missing e-mail as an empty name.
                streamPaymentMethodsAction()
                    .map<Change> { methods ->
                        Change.ItemsLoaded(methods.filterIsInstance<PaymentMethod.Paypal>().map { PaypalItem(it.id, it.email.orEmpty()) })
                    }
                    .onErrorReturnItem(Change.LoadingItemsFailed)
            }
        }
        perform<Action.Delete> {
            // flatMapSingle lets deletes run side by side, and each completion maps to its own
            // Deleted.
            flatMapSingle { removePaymentMethodAction(it.id) }
                .doOnNext { result ->
                    val message = when (result) {
                        is PaymentMethodsResult.Success -> null
                        PaymentMethodsResult.ConnectivityError -> TextRef.stringRes(R.string.common_no_connection)
                        is PaymentMethodsResult.UnknownError -> result.message
                    }
                    // Success publishes nothing, and either error kind becomes a ShowError.
                    // Deleted follows in every case.
                    message?.let { publish(Signal.ShowError(it)) }
                }
                .map { Change.Deleted }
        }
        perform<Action.OpenAddScreen> {
            // Publishes Navigate or a generic error. Mapping to an empty Observable leaves State
            // untouched. switchMapSingle drops a lookup still pending when the button is pressed
            // again.
            switchMapSingle { getAddPaymentMethodScreenAction(GetAddPaymentMethodScreenAction.Type.Paypal) }
                .doOnNext { result ->
                    when (result) {
                        is GetAddPaymentMethodScreenAction.Result.Success -> publish(Signal.Navigate(result.destination))
                        GetAddPaymentMethodScreenAction.Result.Failure ->
                            publish(Signal.ShowError(TextRef.stringRes(R.string.common_error_generic)))
                    }
                }
                .flatMap { Observable.empty<Change>() }
        }
    }
}.also { it.change.accept(Change.LoadItems) }
