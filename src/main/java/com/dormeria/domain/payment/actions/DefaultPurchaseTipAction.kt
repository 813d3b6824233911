/*
 * Sends a tip of the given amount for a ride, always through the shared purchaseAction because a
 * payment method is required. The block builds the tip request from the amount, the converted
 * payment method and the secure-element string, and the sendTip reply becomes a PurchaseResult.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiCreateTipRequest
import com.dormeria.api.models.ApiTip
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.util.toApiPaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultPurchaseTipAction @Inject constructor(
    private val iokiService: IokiService,
    private val purchaseAction: PurchaseAction
) : PurchaseTipAction {
    override fun invoke(
        hostFragment: Fragment,
        rideId: String,
        amount: Int,
        paymentMethod: PaymentMethod
    ): Single<PurchaseResult<ApiTip>> = Single.defer {
        // Inside Single.defer, so purchaseAction is called once per subscription rather than when
        // invoke runs.
        purchaseAction(hostFragment, paymentMethod) { paypalSecureElement ->
            val tipRequest = ApiCreateTipRequest(amount, paymentMethod.toApiPaymentMethod(), paypalSecureElement)
            iokiService.sendTip(rideId, tipRequest).toPurchaseActionResult()
        }
    }
}
