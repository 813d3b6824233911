/*
 * Keeps the payment part of an active booking step in the shared knot state and exposes it to the
 * view. The knot's state stream drives the fare text and the selector visibility. Clicks enter as
 * changes, and the reducers registered in registerPrime turn them into new state plus actions.
 * Those actions either reach the view through signalSubject or call the load and save actions,
 * whose results come back as further changes. A loaded payment setup fills in a Present selection
 * and sets the booking operation to Offer. A picked method replaces the selection and is then
 * stored as preferred.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.SavePreferredPaymentMethodAction
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.PaymentSelection
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.updateActiveBookingData
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.widgets.CallableTextItem
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@RideCreationScope
internal class DefaultPaymentSelectionDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    internal val loadPaymentSetupAction: LoadPaymentSetupAction,
    internal val savePreferredPaymentMethodAction: SavePreferredPaymentMethodAction,
    internal val formatPaymentMethodAction: FormatPaymentMethodAction,
    private val formatMoneyAction: FormatMoneyAction,
    private val snackbarEventQueue: EventQueue<TextRef>,
) : PrimeRegistrar<State>, PaymentSelectionDelegate {

    /**
     * Bridge from the knot's action stream to the view: the actions block pushes every Signal
     * here, and actionShowPaymentSelectionDialog reads from it. A PublishSubject does not replay,
     * so a signal emitted before the view subscribes is lost.
     */
    internal val signalSubject: PublishSubject<PaymentSelectionAction.Signal> = PublishSubject.create()

    /**
     * Yields empty text while starting, or when there is no booking info or no price. The selected
     * method is passed only for a Present selection and is null otherwise. distinctUntilChanged
     * stops repeated states with the same text from reaching the view.
     */
    override val fare: Observable<TextRef> = knot.state
        .map {
            when (it) {
                is State.Starting -> TextRef.EMPTY
                is State.Ready -> {
                    val bookingData = (it.step as? Step.Booking)?.info
                    val presentSelection = bookingData?.paymentSelection as? PaymentSelection.Present
                    bookingData?.rideData?.paymentPrice?.toText(
                        presentSelection?.selected,
                        formatMoneyAction,
                        formatPaymentMethodAction
                    ) ?: TextRef.EMPTY
                }
            }
        }
        .distinctUntilChanged()

    /**
     * Shown only when there is a real choice: two methods give true, while one or zero methods, or
     * a selection that is not Present, give false.
     */
    override val paymentMethodSelectorVisible: Observable<Boolean> = knot.state
        .map {
            (it as? State.Ready)?.step
                .let { it as? Step.Booking }
                ?.info
                ?.paymentSelection
                ?.let { it as? PaymentSelection.Present }
                ?.let { it.paymentMethods.size > 1 }
                ?: false
        }
        .distinctUntilChanged()

    override val actionShowPaymentSelectionDialog: Observable<List<CallableTextItem>> = signalSubject
        .ofType(PaymentSelectionAction.Signal.ShowPaymentsDialogSignal::class.java)
        .map { it.items }

    /**
     * Routed through the knot so the reducer builds the dialog items from the current state.
     */
    override fun onPaymentMethodSelectorClicked() {
        knot.change.accept(PaymentSelectionChange.OnPaymentMethodSelectorClicked)
    }

    override fun registerPrime(knot: CompositeKnot<State>) =
        knot.registerPrime<PaymentSelectionChange, Action> {
            changes {
                // Outside a Ready booking step the loaded setup is dropped and the state is left
                // unchanged.
                reduce<PaymentSelectionChange.PaymentSetupLoaded> { change ->
                    if (this is State.Ready && step is Step.Booking) {
                        updateActiveBookingData(
                            step.info?.copy(
                                paymentSelection = PaymentSelection.Present(
                                    paymentMethods = change.paymentSetup.paymentMethods,
                                    selected = change.paymentSetup.preferredPaymentMethod,
                                ),
                                bookingOperation = BookingOperation.Offer
                            )
                        ).only
                    } else {
                        Effect.WithAction(this, null)
                    }
                }

                reduce<PaymentSelectionChange.PaymentSetupFailed> { change ->
                    if (this is State.Ready && step is Step.Booking) {
                        // Shows the message only while a booking step is active; in any other state
                        // the failure is ignored. The state is kept either way.
                        change.userMessage?.let { snackbarEventQueue.accept(it) }
                    }
                    Effect.WithAction(this, null)
                }

                // Each method becomes a dialog item bound to knot.change, so a choice in the
                // dialog goes back into the knot as a change. The list is sent as a Signal action
                // rather than kept in state.
                reduce<PaymentSelectionChange.OnPaymentMethodSelectorClicked> {
                    val paymentSelection = ((this as? State.Ready)?.step as? Step.Booking)
                        ?.info
                        ?.paymentSelection
                    if (this is State.Ready && paymentSelection is PaymentSelection.Present) {
                        this + paymentSelection
                            .paymentMethods
                            .map { it.toCallableItem(formatPaymentMethodAction, knot.change) }
                            .let { PaymentSelectionAction.Signal.ShowPaymentsDialogSignal(it) }
                    } else {
                        Effect.WithAction(this, null)
                    }
                }

                reduce<PaymentSelectionChange.OnPaymentMethodSelected> { change ->
                    val oldSelection = ((this as? State.Ready)?.step as? Step.Booking)
                        ?.info
                        ?.paymentSelection
                    // Stores the method only when a Present selection exists. The state update and
                    // the StorePaymentMethod action come from the same reduce, so the save is
                    // requested together with the local change.
                    if (this is State.Ready && oldSelection is PaymentSelection.Present) {
                        val newSelection = oldSelection.copy(selected = change.paymentMethod)
                        updateBookingPaymentSelection(newSelection) +
                            PaymentSelectionAction.StorePaymentMethod(change.paymentMethod)
                    } else {
                        Effect.WithAction(this, null)
                    }
                }
            }
            actions {
                // Forward signals to the view layer
                watch<PaymentSelectionAction.Signal> { signalSubject.onNext(it) }
                perform<PaymentSelectionAction.LoadPaymentSetup> {
                    // switchMapSingle drops a load that is still running when a new
                    // LoadPaymentSetup arrives, so only the latest result becomes a change.
                    switchMapSingle { loadPaymentSetupAction.perform(PurchaseType.RIDE) }
                        .map<PaymentSelectionChange> { result ->
                            when (result) {
                                is LoadPaymentSetupAction.Result.Success -> PaymentSelectionChange.PaymentSetupLoaded(result.paymentSetup)
                                is LoadPaymentSetupAction.Result.Failure -> PaymentSelectionChange.PaymentSetupFailed(result.userMessage)
                            }
                        }
                }
                perform<PaymentSelectionAction.StorePaymentMethod> {
                    // A save produces no change: the Completable only completes, so toObservable
                    // yields no items. flatMapCompletable lets several saves run at once.
                    flatMapCompletable { savePreferredPaymentMethodAction(it.paymentMethod) }
                        .toObservable<PaymentSelectionChange>()
                }
            }
        }
}
