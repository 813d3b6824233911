/*
 * Wires the personal discounts Knot. It enables logging, sets the state function, and adds an
 * events function built from the payment method actions. It also adds a change reducer that
 * receives the view model, along with the action handlers. Each constructor dependency is handed
 * on to one of these functions, so this class holds no logic of its own.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Signal
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.State
import com.dormeria.lib.knot.enableLogging
import de.halfbit.knot.KnotBuilder
import io.reactivex.functions.Consumer

internal class PersonalDiscountsKnotConfig(
    private val getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    private val streamPaymentMethodsAction: StreamPaymentMethodsAction,
    private val viewModel: DefaultPersonalDiscountsViewModel,
    private val purchasePersonalDiscountAction: PurchasePersonalDiscountAction,
    private val getAvailablePersonalDiscountsAction: GetAvailablePersonalDiscountTypesAction,
    private val getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    private val signals: Consumer<Signal>
) : (KnotBuilder<State, Change, Action>) -> Unit {

    override fun invoke(knot: KnotBuilder<State, Change, Action>) {
        // Log output from this Knot is tagged PersonalDiscounts.
        knot.enableLogging("PersonalDiscounts")

        knot.state(
            PersonalDiscountsStateFunction
        )
        // The payment method types lookup and the payment methods stream are used only by the
        // events function.
        knot.events(
            PersonalDiscountsEventsFunction(getPaymentMethodTypesAction, streamPaymentMethodsAction)
        )
        knot.changes(
            PersonalDiscountsChangesFunction(viewModel)
        )
        // The signals consumer is used only by the actions config, which hands it DispatchSignal
        // actions.
        knot.actions(
            PersonalDiscountsActionsConfig(
                purchasePersonalDiscountAction, getAvailablePersonalDiscountsAction, getAddPaymentMethodScreenAction,
                signals
            )
        )
    }
}
