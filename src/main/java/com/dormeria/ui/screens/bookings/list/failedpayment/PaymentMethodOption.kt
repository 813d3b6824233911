package com.dormeria.ui.screens.bookings.list.failedpayment

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef

/**
 * A payment method the outstanding money can be paid with, as offered for choice.
 */
data class PaymentMethodOption(
    val text: TextRef,
    val paymentMethod: PaymentMethod,
)
