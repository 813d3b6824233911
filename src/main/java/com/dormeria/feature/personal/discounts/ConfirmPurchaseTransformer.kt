/*
 * Turns each purchase confirmation into one change for the personal discounts knot. The purchase
 * action runs with the host fragment, the chosen pass's tag id and the payment method. Its result
 * maps to success, to a failure with a message, or to an interruption.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.R
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import com.dormeria.textref.TextRef
import io.reactivex.Observable

/**
 * Buys the confirmed pass. A purchase with nothing (more) to tell the user ends as Interrupted;
 * a newer confirmation drops the result of one still running.
 */
internal class ConfirmPurchaseTransformer(
    private val purchasePersonalDiscountAction: PurchasePersonalDiscountAction,
) : (Observable<Action.ConfirmPurchase>) -> Observable<Change> {

    override fun invoke(actions: Observable<Action.ConfirmPurchase>): Observable<Change> =
        actions.switchMapSingle { action ->
            purchasePersonalDiscountAction(action.hostFragment, action.purchaseItem.tag.id, action.paymentMethod)
                .map { result ->
                    when (result) {
                        is PurchaseResult.Success -> Change.ConfirmPurchase.Success(result.data)
                        // A connectivity error always shows the no-connection text. An unknown
                        // error shows its own message when it has one, and otherwise ends quietly
                        // as Interrupted.
                        PurchaseResult.ConnectivityError -> Change.Failure(TextRef.stringRes(R.string.common_no_connection))
                        is PurchaseResult.UnknownError -> result.message?.let(Change::Failure) ?: Change.ConfirmPurchase.Interrupted
                    }
                }
        }
}
