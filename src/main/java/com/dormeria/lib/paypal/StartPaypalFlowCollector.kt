/*
 * For each StartPaypalFlow action, calls the start action with its host activity and client token,
 * and forwards only a failure to the wrapped collector as an error Change.
 */
package com.dormeria.lib.paypal

import com.dormeria.domain.payment.actions.StartPaypalFlowAction
import com.dormeria.textref.TextRef
import kotlinx.coroutines.flow.FlowCollector

internal class StartPaypalFlowCollector<T>(
    private val collector: FlowCollector<Change>,
    private val action: StartPaypalFlowAction
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an unchecked cast, so any value of another type throws.
        val action = value as Action.StartPaypalFlow
        when (this.action.invoke(action.hostActivity, action.clientToken)) {
            // A successful start emits nothing, and later progress arrives through the completion
            // flow.
            StartPaypalFlowAction.Result.Started -> null
            StartPaypalFlowAction.Result.Error -> Change.Error(TextRef.stringRes(R.string.paypal_setup_error))
        }?.also { collector.emit(it) }
    }
}
