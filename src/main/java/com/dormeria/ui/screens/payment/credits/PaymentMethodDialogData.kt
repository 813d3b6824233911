/*
 * One row of the payment options dialog: display text plus the package and method to buy with.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef

internal data class PaymentMethodDialogData(
    val text: TextRef,
    val selectedPackage: ApiOfferedCreditPackage,
    val paymentMethod: PaymentMethod
)
