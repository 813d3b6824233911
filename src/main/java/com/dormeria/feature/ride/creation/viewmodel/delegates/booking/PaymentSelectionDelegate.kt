/*
 * Supplies the pieces for the payment part of the booking step: a view-facing delegate, the
 * PaymentSelectionChange inputs it reacts to and the PaymentSelectionAction outputs it emits.
 * Reducer helpers read and write the payment selection kept in the Booking step's info, acting
 * only when the state is Ready. Each payment method becomes a dialog entry whose tap sends
 * OnPaymentMethodSelected back through the change consumer. That closes the loop from showing the
 * dialog to picking a method. A PaymentPrice is rendered as fare text, optionally naming the
 * chosen method.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiFare
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.feature.ride.creation.domain.PaymentPrice
import com.dormeria.feature.ride.creation.domain.PaymentSelection
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.updateActiveBookingData
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.widgets.CallableTextItem
import com.dormeria.lib.tracking.event.RideBooking
import com.dormeria.textref.TextRef
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Runs block only when the state is Ready, its step is a Step.Booking and that booking's
 * paymentSelection is an S; the reified S makes the generic is-check possible at run time. For any
 * other state, including a missing info or a selection of another subtype, it returns the current
 * state with a null action.
 */
private inline fun <reified S : PaymentSelection> State.whenReadyAnd(
    block: (State.Ready, S) -> Effect<State, Action>
): Effect<State, Action> =
    if (
        this is State.Ready &&
        step.let { it as? Step.Booking }?.info?.paymentSelection is S
    ) {
        block(
            this,
            step.let { it as? Step.Booking }?.info?.paymentSelection as S
        )
    } else {
        Effect.WithAction<State, Action>(this, null)
    }

/**
 * The label comes from formatPaymentMethodAction, a tap sends this method to change as
 * OnPaymentMethodSelected, and the last argument picks the tracking event for the method kind.
 * Because the when is used as an expression it must cover every PaymentMethod, so a new kind will
 * not compile until it gets an event here.
 */
internal fun PaymentMethod.toCallableItem(
    formatPaymentMethodAction: FormatPaymentMethodAction,
    change: Consumer<in PaymentSelectionChange>
): CallableTextItem {
    return CallableTextItem(
        formatPaymentMethodAction(this),
        {
            change.accept(
                PaymentSelectionChange.OnPaymentMethodSelected(
                    this
                )
            )
        },
        when (this) {
            is PaymentMethod.Card -> RideBooking.ChangePaymentCCCtaTap
            PaymentMethod.Cash -> RideBooking.ChangePaymentCashCtaTap
            is PaymentMethod.SepaDebit -> RideBooking.ChangePaymentSEPACtaTap
            PaymentMethod.ServiceCredits -> RideBooking.ChangePaymentSCreditsCtaTap
            is PaymentMethod.Paypal -> RideBooking.ChangePaymentPaypalCtaTap
        }
    )
}


/**
 * CustomMessage and NoCharge map to fixed strings. A Charge is formatted as money, with the
 * estimate flag set only for BookingPriceType.ESTIMATE. With a non-null paymentMethod, that price
 * is wrapped in ride_fare_by_payment_method together with the method's formatted name; otherwise
 * the bare price is returned.
 */
internal fun PaymentPrice.toText(
    paymentMethod: PaymentMethod?,
    formatMoneyAction: FormatMoneyAction,
    formatPaymentMethodAction: FormatPaymentMethodAction
): TextRef = when (this) {
    PaymentPrice.CustomMessage -> TextRef.stringRes(R.string.ride_fare_custom_message)
    PaymentPrice.NoCharge -> TextRef.stringRes(R.string.ride_fare_no_payment_method)
    is PaymentPrice.Charge -> formatMoneyAction(
        Money(price, currency),
        priceType == ApiFare.BookingPriceType.ESTIMATE
    ).let { priceRef ->
        paymentMethod?.let { method ->
            TextRef.stringRes(
                R.string.ride_fare_by_payment_method,
                priceRef,
                formatPaymentMethodAction(method)
            )
        } ?: priceRef
    }
}

/**
 * Copies the Booking step's info with only paymentSelection replaced, keeping every other info
 * field as it was.
 */
internal fun State.Ready.updateBookingPaymentSelection(
    paymentSelection: PaymentSelection,
) = updateActiveBookingData(
    info = step.let { it as? Step.Booking }
        ?.info
        ?.copy(paymentSelection = paymentSelection)
)

/**
 * The fare of the offered ride and the choice of the payment method it is paid with.
 */
interface PaymentSelectionDelegate {
    // Fare text as shown to the user.
    val fare: Observable<TextRef>
    val paymentMethodSelectorVisible: Observable<Boolean>
    // Each emission is the list of entries for one payment-selection dialog.
    val actionShowPaymentSelectionDialog: Observable<List<CallableTextItem>>

    fun onPaymentMethodSelectorClicked()
}

internal sealed class PaymentSelectionChange {
    data class PaymentSetupLoaded(val paymentSetup: LoadPaymentSetupAction.PaymentSetup) : PaymentSelectionChange()

    data class PaymentSetupFailed(val userMessage: TextRef?) : PaymentSelectionChange()

    object OnPaymentMethodSelectorClicked : PaymentSelectionChange()

    data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod) : PaymentSelectionChange()
}

internal sealed class PaymentSelectionAction : Action {
    /**
     * Emitted when a charged ride is offered and its payment methods are still unknown.
     */
    object LoadPaymentSetup : PaymentSelectionAction()

    data class StorePaymentMethod(val paymentMethod: PaymentMethod) : PaymentSelectionAction()

    sealed class Signal : PaymentSelectionAction() {
        data class ShowPaymentsDialogSignal(val items: List<CallableTextItem>) : Signal()
    }
}
