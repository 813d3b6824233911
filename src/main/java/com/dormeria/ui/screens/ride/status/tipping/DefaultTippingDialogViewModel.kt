/*
 * Runs the tipping dialog's logic on a Knot built by createKnot. Each UI callback becomes a Change
 * pushed into the knot, which owns the State and sends one-off Signals through the shared
 * PublishSubject. Most outputs map knot.state, filtered to State.Ready and usually deduplicated,
 * into formatted TextRefs or flags. The payment chooser, completion and error outputs read from
 * signaler instead, because they are events rather than state.
 */
package com.dormeria.ui.screens.ride.status.tipping

import androidx.fragment.app.Fragment
import com.dormeria.R
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.PurchaseTipAction
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.RideTip
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.tipping.actions.LoadInitialTippingDataAction
import com.dormeria.ui.utils.CallableTextItem
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

internal class DefaultTippingDialogViewModel @Inject constructor(
    private val formatMoneyAction: FormatMoneyAction,
    private val formatPaymentMethodAction: FormatPaymentMethodAction,
    loadInitialTippingDataAction: LoadInitialTippingDataAction,
    purchaseTipAction: PurchaseTipAction
) : TippingDialogViewModel() {

    /**
     * Handed to createKnot so the knot can emit signals. Being a PublishSubject, it gives
     * subscribers only the signals sent after they subscribe, with no replay.
     */
    private val signaler = PublishSubject.create<Signal>()

    internal val knot: Knot<State, Change> = createKnot(signaler, loadInitialTippingDataAction, purchaseTipAction)

    override fun onStart(rideId: String) {
        knot.change.accept(Change.OnStart(rideId))
    }

    override fun onCustomTipValueChanged(input: String) {
        // Input that is not a whole number becomes 0. For example, "7" becomes 7, while "" and
        // "7a" both become 0.
        val newAmount = input.toIntOrNull() ?: 0
        knot.change.accept(Change.CustomTipValue(newAmount))
    }

    override fun onChosenPaymentMethodChanged(chosen: PaymentMethod) {
        knot.change.accept(Change.ChosenPaymentMethod(chosen))
    }

    override fun onFixedTipValueChosen(which: FixedTipValueButton) {
        knot.change.accept(Change.FixedTipValue(which))
    }

    override fun onSendTipButtonClicked(hostFragment: Fragment) {
        knot.change.accept(Change.SendTip(hostFragment))
    }

    override fun onPaymentMethodClicked() {
        knot.change.accept(Change.ShowPaymentMethodChooser)
    }

    override fun onCustomInputFocused() {
        knot.change.accept(Change.CustomInputFocus)
    }

    /**
     * Puts the formatted selected tip amount into the button string. distinctUntilChanged skips a
     * label equal to the one just emitted.
     */
    override val tipButtonText: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .map { state ->
            TextRef.stringRes(
                R.string.tipping_dialog_tip_button,
                formatMoneyAction(state.selectedTipAmount())
            )
        }
        .distinctUntilChanged()

    override val firstButtonValue: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .map { state -> formatMoneyAction(state.firstButtonValue) }
        .distinctUntilChanged()

    override val secondButtonValue: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .map { state -> formatMoneyAction(state.secondButtonValue) }
        .distinctUntilChanged()

    override val thirdButtonValue: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .map { state -> formatMoneyAction(state.thirdButtonValue) }
        .distinctUntilChanged()

    // Nothing is emitted while the custom input is cleared
    override val customTipValue: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .mapNotNull { if (!it.customInputClear) formatMoneyAction(it.customTipAmount) else null }

    /**
     * Not deduplicated, so every Ready state emits this flag again.
     */
    override val customInputClear: Observable<Boolean> = knot.state
        .ofType<State.Ready>()
        .map { it.customInputClear }

    override val customMinValue: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .map { state ->
            TextRef.stringRes(
                R.string.tipping_dialog_custom_amount_helpertext,
                formatMoneyAction(state.customMinAmount)
            )
        }
        .distinctUntilChanged()

    /**
     * While no method is chosen nothing is emitted, so the last label shown stays in place.
     */
    override val chosenPaymentMethod: Observable<TextRef> = knot.state
        .ofType<State.Ready>()
        .mapNotNull { state -> state.chosenPaymentMethod?.let { formatPaymentMethodAction(it) } }
        .distinctUntilChanged()

    /**
     * Picks the analytics event from the kind of payment method. For SepaDebit, Card and Paypal it
     * matches on the type, so switching between two cards yields the same event, and
     * distinctUntilChanged drops the repeat. A null method emits nothing.
     */
    override val chosenPaymentMethodAnalyticsEvent: Observable<AnalyticsEvent> = knot.state
        .ofType<State.Ready>()
        .mapNotNull { state ->
            when (state.chosenPaymentMethod) {
                null -> null
                PaymentMethod.Cash -> RideTip.ChangePaymentCashTap
                PaymentMethod.ServiceCredits -> RideTip.ChangePaymentSCreditsTap
                is PaymentMethod.SepaDebit -> RideTip.ChangePaymentSEPATap
                is PaymentMethod.Card -> RideTip.ChangePaymentCreditCardTap
                is PaymentMethod.Paypal -> RideTip.ChangePaymentPayPalTap
            }
        }
        .distinctUntilChanged()

    /**
     * Each item's callback calls onChosenPaymentMethodChanged with its own method, so a pick goes
     * back into the knot as a ChosenPaymentMethod change.
     */
    override val showPaymentMethodChooser: Observable<List<CallableTextItem>> = signaler
        .ofType<Signal.ShowPaymentMethodChooser>()
        .map { signal ->
            signal.availablePaymentMethods.map {
                CallableTextItem(
                    formatPaymentMethodAction(it),
                    { onChosenPaymentMethodChanged(it) }
                )
            }
        }

    override val fixedTipValue: Observable<FixedTipValueButton> = knot.state
        .ofType<State.Ready>()
        .map { it.fixedTipValueButtonSelected }
        .distinctUntilChanged()

    /**
     * Reads every state, not only Ready ones, so any non-Ready state emits false and disables the
     * button.
     */
    override val tipButtonEnabled: Observable<Boolean> = knot.state
        .map { it is State.Ready && it.tipButtonEnabled }
        .distinctUntilChanged()

    /**
     * Emits true on the first Done signal and then finishes. If signaler completes before any
     * Done, firstOrError fails with NoSuchElementException.
     */
    override val tippingDone: Single<Boolean> = signaler
        .ofType<Signal.Done>()
        .map { true }
        .distinctUntilChanged()
        .firstOrError()

    /**
     * Only Ready states are read, so no loading flag is emitted before the first Ready state.
     */
    override val isLoading: Observable<Boolean> = knot.state
        .ofType<State.Ready>()
        .map { it.isLoading }
        .distinctUntilChanged()

    /**
     * Not deduplicated, so the error visibility is pushed again for every Ready state.
     */
    override val isCustomInputErrorVisible: Observable<Boolean> = knot.state
        .ofType<State.Ready>()
        .map { it.customInputErrorVisible }

    /**
     * Passes on the message of each Error signal. Since signaler does not replay, errors sent
     * before subscription are not seen.
     */
    override val error: Observable<TextRef> = signaler
        .ofType<Signal.Error>()
        .map { it.message }
}
