/*
 * Maps each result of completing the PayPal flow to a Change and forwards it to the wrapped
 * collector. Results that need no UI update are dropped.
 */
package com.dormeria.lib.paypal

import com.dormeria.domain.payment.actions.CompletePaypalFlowAction
import com.dormeria.textref.TextRef
import kotlinx.coroutines.flow.FlowCollector

internal class CompletePaypalFlowCollector<T>(
    private val collector: FlowCollector<Change>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast, so a value that is not a completion result throws
        // ClassCastException.
        when (val result = value as CompletePaypalFlowAction.Result) {
            // A null result skips the emit below, so nothing is forwarded.
            CompletePaypalFlowAction.Result.NoBrowserResult -> null
            CompletePaypalFlowAction.Result.Completing -> Change.CompletingPaypalFlow
            is CompletePaypalFlowAction.Result.Success -> Change.CompletedPaypalFlow(
                AddPaypalMethodData(
                    secureElement = result.secureElement,
                    nonce = result.nonce
                )
            )
            // Both a user cancellation and an error become Change.Error, each with its own string
            // resource.
            CompletePaypalFlowAction.Result.UserCancelled -> Change.Error(TextRef.stringRes(R.string.paypal_setup_cancelled))
            CompletePaypalFlowAction.Result.Error -> Change.Error(TextRef.stringRes(R.string.paypal_setup_error))
        }?.also {
            collector.emit(it)
        }
    }
}
