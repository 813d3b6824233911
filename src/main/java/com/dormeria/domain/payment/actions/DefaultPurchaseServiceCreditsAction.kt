/*
 * Buys a service credit package with the given cost and value, always through the shared
 * purchaseAction because a payment method is required. The block receives a secure-element string
 * and places it with cost, value and the converted payment method into the package request.
 * toPurchaseActionResult turns the purchaseCreditPackage reply into a PurchaseResult.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPurchasedCreditPackage
import com.dormeria.api.models.ApiPurchasingCreditPackage
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.util.toApiPaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultPurchaseServiceCreditsAction @Inject constructor(
    private val action: PurchaseAction,
    private val iokiService: IokiService
) : PurchaseServiceCreditsAction {
    override fun invoke(
        hostFragment: Fragment,
        cost: Int,
        value: Int,
        paymentMethod: PaymentMethod
    ): Single<PurchaseResult<ApiPurchasedCreditPackage>> =
        action(hostFragment, paymentMethod) { paypalSecureElement ->
            val apcp = ApiPurchasingCreditPackage(
                cost = cost,
                value = value,
                paymentMethod = paymentMethod.toApiPaymentMethod(),
                paypalSecureElement = paypalSecureElement
            )
            iokiService.purchaseCreditPackage(apcp).toPurchaseActionResult()
        }
}
