/*
 * Inputs to the tipping knot, from the start with a ride id through loading and the choice of
 * amount and payment method, to sending the tip and its result. The reducer takes OnStart only
 * before start and Loaded only while initialising, and ignores both once ready.
 */
package com.dormeria.ui.screens.ride.status.tipping

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiTip
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.ui.screens.ride.status.tipping.actions.LoadInitialTippingDataAction

internal sealed class Change {
    data class OnStart(val rideId: String) : Change()
    data class Loaded(val result: LoadInitialTippingDataAction.Result) : Change()
    data class FixedTipValue(val which: FixedTipValueButton) : Change()

    /** [amount] in the smallest unit of the tip's currency. */
    data class CustomTipValue(val amount: Int) : Change()
    object CustomInputFocus : Change()
    data class ChosenPaymentMethod(val paymentMethod: PaymentMethod) : Change()
    object ShowPaymentMethodChooser : Change()
    data class SendTip(val hostFragment: Fragment) : Change()
    data class TipSent(val result: PurchaseResult<ApiTip>) : Change()
}
