/*
 * Registers the personal discounts action handlers with a Knot actions builder: three transformers
 * turn typed actions into Change streams, and one watcher forwards signals. The file-level
 * suppression lets this code reference declarations the compiler would otherwise report as not
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Signal
import de.halfbit.knot.ActionsBuilder
import de.halfbit.knot.TypedActionTransformer
import de.halfbit.knot.TypedWatcher
import io.reactivex.functions.Consumer

internal class PersonalDiscountsActionsConfig(
    private val purchasePersonalDiscountAction: PurchasePersonalDiscountAction,
    private val getAvailablePersonalDiscountsAction: GetAvailablePersonalDiscountTypesAction,
    private val getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    private val signals: Consumer<Signal>
) : (ActionsBuilder<Change, Action>) -> Unit {

    override fun invoke(actions: ActionsBuilder<Change, Action>) {
        // TypedActionTransformer passes only actions of the given class to its transformer, so
        // each action type here reaches exactly one handler.
        actions.performAll(
            TypedActionTransformer(
                Action.ConfirmPurchase::class.java,
                ConfirmPurchaseTransformer(purchasePersonalDiscountAction)
            )
        )

        actions.performAll(
            TypedActionTransformer(
                Action.FetchPersonalDiscounts::class.java,
                FetchPersonalDiscountsTransform(getAvailablePersonalDiscountsAction)
            )
        )

        actions.performAll(
            TypedActionTransformer(
                Action.OpenCreditCardScreen::class.java,
                OpenCreditCardScreenTransform(getAddPaymentMethodScreenAction)
            )
        )

        // watchAll observes DispatchSignal actions as a side effect; the watcher produces no
        // Change, so state is left as it is.
        actions.watchAll(
            TypedWatcher(
                Action.DispatchSignal::class.java,
                DispatchSignalWatcher(signals)
            )
        )
    }
}
