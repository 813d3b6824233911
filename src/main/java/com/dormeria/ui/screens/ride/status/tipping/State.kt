/*
 * Models the tipping dialog's screen state as a sealed hierarchy: an empty start object, an
 * initialising state that carries only the ride id, and a ready state that holds the tip amounts,
 * the fixed button selection, the payment choice and the input flags.
 */
package com.dormeria.ui.screens.ride.status.tipping

import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod

sealed class State {
    object PreStart : State()
    data class Initialising(
        val rideId: String
    ) : State()

    /**
     * Only Ready holds amounts. Its defaults are no fixed button selected, no payment method, the
     * error hidden, the custom input marked to be cleared, and not loading.
     */
    data class Ready(
        val rideId: String,
        val customTipAmount: Money,
        val customMinAmount: Money,
        val firstButtonValue: Money,
        val secondButtonValue: Money,
        val thirdButtonValue: Money,
        val fixedTipValueButtonSelected: FixedTipValueButton = FixedTipValueButton.None,
        val chosenPaymentMethod: PaymentMethod? = null,
        val availablePaymentMethods: List<PaymentMethod> = emptyList(),
        val customInputErrorVisible: Boolean = false,
        val customInputClear: Boolean = true,
        val isLoading: Boolean = false
    ) : State()
}
