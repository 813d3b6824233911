/*
 * Passes the signal carried by each DispatchSignal action to the injected signals consumer and
 * does nothing else.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Signal
import io.reactivex.functions.Consumer

internal class DispatchSignalWatcher(
    private val signals: Consumer<Signal>
) : (Action.DispatchSignal) -> Unit {

    override fun invoke(dispatch: Action.DispatchSignal) {
        signals.accept(dispatch.signal)
    }
}
