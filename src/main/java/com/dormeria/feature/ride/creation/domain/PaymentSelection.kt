/*
 * Tracks payment method choice as nothing, still loading, or a loaded list where selected stays
 * null until one is chosen.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.payment.models.PaymentMethod

internal sealed interface PaymentSelection {
    object None : PaymentSelection
    object Loading : PaymentSelection
    data class Present(
        val paymentMethods: List<PaymentMethod>,
        val selected: PaymentMethod? = null,
    ) : PaymentSelection
}
