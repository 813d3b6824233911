/*
 * Immutable value pairing a text reference with the selected discount item and a payment method.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef

data class PaymentMethodDialogData(
    val text: TextRef,
    val selectedDiscount: PersonalDiscountItem,
    val paymentMethod: PaymentMethod
)
