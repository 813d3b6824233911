/*
 * Maps each change of the personal discounts screen to a new state and at most one action. The
 * changes cover fetching passes, selecting one, payment method updates, the purchase and the
 * detour to add a payment method. An action either starts work (fetching, opening the card screen,
 * buying) or dispatches a signal to the screen.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.models.Money
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Signal
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.State
import de.halfbit.knot.KnotBuilder

/**
 * The reducer of the personal discounts knot; texts are made by the view model.
 */
internal class PersonalDiscountsChangesFunction(
    private val viewModel: DefaultPersonalDiscountsViewModel,
) : (KnotBuilder.ChangesBuilder<State, Change, Action>) -> Unit {

    /**
     * Registers the reducer. Each branch returns the copied state either alone, with only, or with
     * exactly one action to run.
     */
    override fun invoke(changes: KnotBuilder.ChangesBuilder<State, Change, Action>) = with(changes) {
        reduce { change ->
            when (change) {
                // Loading stays true until the fetch reports Success or Interrupted.
                Change.FetchPersonalDiscountTypes -> copy(loading = true) + Action.FetchPersonalDiscounts

                is Change.FetchPersonalDiscountTypes.Success -> copy(
                    personalDiscounts = change.items.map { type ->
                        PersonalDiscountItem(
                            title = type.title,
                            subtitle = viewModel.getSubtitle(type),
                            costText = viewModel.formatMoneyAction(Money(type.price.amount, type.price.currency)),
                            tag = type,
                        )
                    },
                    loading = false,
                ).only

                // An interrupted fetch dispatches Done instead of an error signal.
                Change.FetchPersonalDiscountTypes.Interrupted -> copy(loading = false) + Action.DispatchSignal(Signal.Done)

                is Change.ItemSelected -> copy(
                    itemSelected = change.item,
                    buttonText = viewModel.updateButtonText(paymentMethods, change.item),
                    buyButtonEnabled = change.item != null && paymentMethods.isNotEmpty(),
                ).only

                is Change.PaymentMethodAvailable -> copy(
                    paymentMethods = change.paymentMethods,
                    buttonText = viewModel.updateButtonText(change.paymentMethods, itemSelected),
                    buyButtonEnabled = itemSelected != null && change.paymentMethods.isNotEmpty(),
                ).only

                // Without a payment method the user is sent to add one first.
                Change.PurchaseClicked -> when {
                    // Without a selected pass, the click changes nothing.
                    itemSelected == null -> only
                    // Loading turns on and the card screen is opened, the same step that
                    // FetchCreditCardScreen takes.
                    paymentMethods.isEmpty() -> copy(loading = true) + Action.OpenCreditCardScreen
                    else -> this + Action.DispatchSignal(
                        Signal.ConfirmPurchase(
                            paymentMethods.map {
                                // Makes one dialog entry per usable payment method, all for the
                                // same pass. itemSelected is non-null here because the first
                                // branch already returned. With two methods, the dialog offers two
                                // choices.
                                PaymentMethodDialogData(viewModel.formatPaymentMethodAction(it), itemSelected, it)
                            }
                        )
                    )
                }

                is Change.ConfirmPurchase ->
                    copy(loading = true) + Action.ConfirmPurchase(change.hostFragment, change.purchaseItem, change.paymentMethod)

                is Change.ConfirmPurchase.Success -> copy(loading = false) + Action.DispatchSignal(Signal.Done)

                // Only loading is cleared: no signal is dispatched, so neither Done nor an error
                // reaches the screen.
                Change.ConfirmPurchase.Interrupted -> copy(loading = false).only

                // FetchCreditCardScreen.Success clears loading again and sends the destination to
                // the screen as a SetupPayment signal.
                Change.FetchCreditCardScreen -> copy(loading = true) + Action.OpenCreditCardScreen

                is Change.FetchCreditCardScreen.Success ->
                    copy(loading = false) + Action.DispatchSignal(Signal.SetupPayment(change.destination))

                is Change.Failure -> copy(loading = false) + Action.DispatchSignal(Signal.Error(change.message))
            }
        }
    }
}
