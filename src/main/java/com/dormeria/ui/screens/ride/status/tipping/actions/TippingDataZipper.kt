/*
 * Combines a tipping load result and a payment setup result into one
 * LoadInitialTippingDataAction.Result, with a shape that fits as the zip function for two RxJava
 * sources. Errors are checked first, and success is returned only when both inputs succeeded.
 */
package com.dormeria.ui.screens.ride.status.tipping.actions

import com.dormeria.R
import com.dormeria.textref.TextRef
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import io.reactivex.functions.BiFunction

class TippingDataZipper : BiFunction<LoadTippingResult, LoadPaymentSetupAction.Result, LoadInitialTippingDataAction.Result> {
    override fun apply(t: LoadTippingResult, u: LoadPaymentSetupAction.Result): LoadInitialTippingDataAction.Result {
        return when {
            // A tipping error takes priority over any payment outcome and always maps to the
            // generic error text.
            t is LoadTippingResult.Error -> LoadInitialTippingDataAction.Result.Error(
                TextRef.stringRes(R.string.common_error_generic)
            )
            // A payment failure keeps its own user message rather than the generic one.
            u is LoadPaymentSetupAction.Result.Failure -> LoadInitialTippingDataAction.Result.Error(u.userMessage)
            // The preferred payment method becomes lastUsedPaymentMethod and may be null.
            t is LoadTippingResult.Success && u is LoadPaymentSetupAction.Result.Success -> LoadInitialTippingDataAction.Result.Success(
                t.tipping,
                u.paymentSetup.preferredPaymentMethod,
                u.paymentSetup.paymentMethods
            )
            else -> LoadInitialTippingDataAction.Result.Error(TextRef.stringRes(R.string.common_error_generic))
        }
    }
}
