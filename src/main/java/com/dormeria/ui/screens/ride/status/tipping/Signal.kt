/*
 * One-off outputs that the tipping knot hands to its signaler: done, an error text, or the payment
 * methods to choose from.
 */
package com.dormeria.ui.screens.ride.status.tipping

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef

internal sealed class Signal {
    object Done : Signal()
    data class Error(val message: TextRef) : Signal()
    data class ShowPaymentMethodChooser(val availablePaymentMethods: List<PaymentMethod>) : Signal()
}
