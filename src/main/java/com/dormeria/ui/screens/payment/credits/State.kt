package com.dormeria.ui.screens.payment.credits

import com.dormeria.domain.payment.models.PaymentMethod

/**
 * paymentMethods are the user's methods that can buy service credits.
 */
internal data class State(
    val packages: Packages = Packages.Unknown,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val isLoading: Boolean = false,
)
