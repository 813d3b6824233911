/*
 * Drives the tipping dialog through three states. PreStart waits for OnStart, which moves to
 * Initialising and requests Load; the loaded result builds Ready or signals an error. In Ready,
 * reduceReady takes the choice of amount and method, and SendTip sets isLoading and requests the
 * purchase; its result clears isLoading and signals done or an error.
 */
package com.dormeria.ui.screens.ride.status.tipping

import androidx.fragment.app.Fragment
import com.dormeria.R
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.actions.PurchaseTipAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.tipping.actions.LoadInitialTippingDataAction
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.subjects.Subject

/**
 * Work the reducer requests. SendTip carries every purchase value, taken from Ready at the moment
 * of sending.
 */
private sealed class Action {
    object Load : Action()
    data class SendTip(val hostFragment: Fragment, val rideId: String, val amount: Money, val paymentMethod: PaymentMethod) : Action()
}

/** The fixed amount chosen, else the own amount. */
internal fun State.Ready.selectedTipAmount(): Money = when (fixedTipValueButtonSelected) {
    // None means the own amount. After FixedTipValue(Second) this returns secondButtonValue, and
    // the own amount is 0.
    FixedTipValueButton.None -> customTipAmount
    FixedTipValueButton.First -> firstButtonValue
    FixedTipValueButton.Second -> secondButtonValue
    FixedTipValueButton.Third -> thirdButtonValue
}

/**
 * A tip needs a payment method and an amount: a fixed one, or an own one of at least the minimum.
 * An empty own amount tips nothing.
 */
internal val State.Ready.tipButtonEnabled: Boolean
    get() = !isLoading && chosenPaymentMethod != null &&
        (fixedTipValueButtonSelected != FixedTipValueButton.None || (!customInputClear && !customInputErrorVisible))

/**
 * The tipping dialog: loads the amounts and payment methods on start, then takes the choice of
 * amount and method and sends the tip. Signals (done, error, the payment method chooser) go to
 * [signaler].
 */
internal fun createKnot(
    signaler: Subject<Signal>,
    loadInitialTippingDataAction: LoadInitialTippingDataAction,
    purchaseTipAction: PurchaseTipAction,
): Knot<State, Change> = knot<State, Change, Any> {
    enableLogging("Tipping")
    state {
        initial = State.PreStart
    }
    changes {
        // Reduces by the current state first. In Initialising, a Success builds Ready with the own
        // amount at 0 in the minimum's currency and the last used method preselected. An Error
        // stays in Initialising and only signals, with a generic text if the result has none.
        reduce { change ->
            when (this) {
                // Before start only OnStart counts; the later states ignore it, so loading is
                // requested once.
                State.PreStart -> when (change) {
                    is Change.OnStart -> State.Initialising(change.rideId) + Action.Load
                    else -> only
                }
                is State.Initialising -> when (change) {
                    is Change.Loaded -> when (val result = change.result) {
                        is LoadInitialTippingDataAction.Result.Success -> result.initialTippingData.let { tipping ->
                            State.Ready(
                                rideId = rideId,
                                customTipAmount = Money(0, tipping.customMinimumAmount.currency),
                                customMinAmount = tipping.customMinimumAmount,
                                firstButtonValue = tipping.firstFixedAmount,
                                secondButtonValue = tipping.secondFixedAmount,
                                thirdButtonValue = tipping.thirdFixedAmount,
                                chosenPaymentMethod = result.lastUsedPaymentMethod,
                                availablePaymentMethods = result.availablePaymentMethods,
                            ).only
                        }
                        is LoadInitialTippingDataAction.Result.Error ->
                            only + Signal.Error(result.message ?: TextRef.stringRes(R.string.common_error_generic))
                    }
                    else -> only
                }
                is State.Ready -> reduceReady(change)
            }
        }
    }
    actions {
        perform<Action.Load> {
            // switchMapSingle disposes a load still running when another Load arrives.
            switchMapSingle { loadInitialTippingDataAction.invoke() }.map { Change.Loaded(it) }
        }
        perform<Action.SendTip> {
            // A newer SendTip would dispose a running purchase, but the reducer sends none while
            // isLoading is true. Only the numeric amount is passed, not its currency.
            switchMapSingle { action ->
                purchaseTipAction(action.hostFragment, action.rideId, action.amount.amount, action.paymentMethod)
            }.map { Change.TipSent(it) }
        }
        // Signals from the reducers go to the subject passed to createKnot.
        watch<Signal> { signaler.onNext(it) }
    }
}

private fun State.Ready.reduceReady(change: Change) = when (change) {
    is Change.FixedTipValue -> Effect(
        copy(
            fixedTipValueButtonSelected = change.which,
            customTipAmount = customTipAmount.copy(amount = 0),
            customInputClear = true,
            customInputErrorVisible = false,
        ),
    )
    is Change.CustomTipValue -> {
        // With a minimum of 100: 50 shows the error; 0 clears the field and keeps any fixed
        // button; 150 is valid and deselects the fixed button.
        val next = copy(
            customTipAmount = customTipAmount.copy(amount = change.amount),
            customInputClear = change.amount == 0,
            customInputErrorVisible = change.amount in 1 until customMinAmount.amount,
            fixedTipValueButtonSelected = if (change.amount > 0) FixedTipValueButton.None else fixedTipValueButtonSelected,
        )
        // The field shows what it sent back here; an unchanged state keeps it from being set again.
        Effect(if (next == this) this else next)
    }
    // Only the fixed button is cleared. After a fixed choice the field is still marked clear,
    // which keeps the tip button disabled until an amount is typed.
    Change.CustomInputFocus -> Effect(copy(fixedTipValueButtonSelected = FixedTipValueButton.None))
    is Change.ChosenPaymentMethod -> Effect(copy(chosenPaymentMethod = change.paymentMethod))
    Change.ShowPaymentMethodChooser -> Effect(this, Signal.ShowPaymentMethodChooser(availablePaymentMethods))
    is Change.SendTip -> if (tipButtonEnabled) {
        // The !! holds because tipButtonEnabled checked chosenPaymentMethod; isLoading then
        // disables the button until TipSent.
        Effect(copy(isLoading = true), Action.SendTip(change.hostFragment, rideId, selectedTipAmount(), chosenPaymentMethod!!))
    } else {
        Effect(this)
    }
    is Change.TipSent -> Effect(
        copy(isLoading = false),
        when (val result = change.result) {
            is PurchaseResult.Success -> Signal.Done
            // Every outcome clears isLoading, so after an error the tip can be sent again.
            PurchaseResult.ConnectivityError -> Signal.Error(TextRef.stringRes(R.string.common_no_connection))
            is PurchaseResult.UnknownError -> Signal.Error(result.message ?: TextRef.stringRes(R.string.common_error_generic))
        },
    )
    is Change.OnStart, is Change.Loaded -> Effect(this)
}

/**
 * Wraps Effect.WithAction so that branches without an action can pass the state alone.
 */
@Suppress("FunctionName")
private fun Effect(state: State, action: Any? = null) = de.halfbit.knot.Effect.WithAction(state, action)
