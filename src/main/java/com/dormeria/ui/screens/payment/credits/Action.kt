/*
 * Closed set of requests for the credit-package purchase flow; being sealed, a when over Action
 * can list every case without an else.
 */
package com.dormeria.ui.screens.payment.credits

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.models.PaymentMethod

internal sealed class Action {
    object Init : Action()

    /**
     * Bundles the host Fragment with the chosen package and payment method.
     */
    data class BuyPackage(
        val fragment: Fragment,
        val selectedPackage: ApiOfferedCreditPackage,
        val paymentMethod: PaymentMethod,
    ) : Action()

    object SetupPayment : Action()

    data class DispatchSideEffect(val sideEffect: SideEffect) : Action()
}
