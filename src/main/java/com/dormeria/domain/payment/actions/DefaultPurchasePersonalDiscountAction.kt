/*
 * Buys a personal discount of the given type, always through the shared purchaseAction because a
 * payment method is required. Its block receives a secure-element string, which is combined with
 * the type id and the converted payment method into the purchase request. toPurchaseActionResult
 * then turns the service reply into a PurchaseResult.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.api.models.ApiPersonalDiscountPurchaseRequest
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.util.toApiPaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultPurchasePersonalDiscountAction @Inject constructor(
    private val action: PurchaseAction,
    private val iokiService: IokiService
) : PurchasePersonalDiscountAction {
    override fun invoke(
        hostFragment: Fragment,
        personalDiscountTypeId: String,
        paymentMethod: PaymentMethod
    ): Single<PurchaseResult<ApiPersonalDiscount>> =
        action(hostFragment, paymentMethod) { paypalSecureElement ->
            val request = ApiPersonalDiscountPurchaseRequest(
                personalDiscountTypeId,
                paymentMethod.toApiPaymentMethod(),
                paypalSecureElement
            )
            iokiService.purchasePersonalDiscount(request).toPurchaseActionResult()
        }
}
