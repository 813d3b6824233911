/*
 * Outputs of the credits knot, passed through Action.DispatchSideEffect to the screen's
 * onSideEffect callback.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef

/**
 * One-time effects of the credits screen, not kept in its state.
 */
internal sealed class SideEffect {
    data class Error(val message: TextRef) : SideEffect()
    object NavigateBack : SideEffect()
    data class OpenAddCreditCardScreen(val destination: Destination) : SideEffect()
    object ShowConfirmation : SideEffect()
    /**
     * Carries the usable methods and the package selected when the primary button was pressed.
     */
    data class ShowPaymentOptions(
        val paymentMethods: List<PaymentMethod>,
        val selectedPackage: ApiOfferedCreditPackage,
    ) : SideEffect()
}
