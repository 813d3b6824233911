/*
 * Handles each OpenCreditCardScreen action by requesting the add-payment-method screen for the
 * credit card type. The result becomes a Change: either a success carrying the destination or a
 * plain failure.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import io.reactivex.Observable
import io.reactivex.SingleSource

internal class OpenCreditCardScreenTransform(
    private val getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction
) : (Observable<Action.OpenCreditCardScreen>) -> Observable<Change> {

    override fun invoke(actions: Observable<Action.OpenCreditCardScreen>): Observable<Change> =
        actions.flatMapSingle { openAction ->
            openCreditCardScreen(getAddPaymentMethodScreenAction, openAction)
        }

    private fun openCreditCardScreen(
        action: GetAddPaymentMethodScreenAction,
        openAction: Action.OpenCreditCardScreen
    ): SingleSource<Change> = action.invoke(GetAddPaymentMethodScreenAction.Type.CreditCard)
        .map { result -> result.toChange() }

    private fun GetAddPaymentMethodScreenAction.Result.toChange(): Change =
        when (this) {
            is GetAddPaymentMethodScreenAction.Result.Success -> Change.FetchCreditCardScreen.Success(destination)
            // Failure is matched without is, so it is a singleton; it maps to Change.Failure with
            // no message argument.
            GetAddPaymentMethodScreenAction.Result.Failure -> Change.Failure()
        }
}
