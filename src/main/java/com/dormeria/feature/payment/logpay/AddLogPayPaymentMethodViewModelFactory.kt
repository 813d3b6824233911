/*
 * Builds a new LogPayComponent per create and casts its payment-method view model with Class.cast,
 * which throws ClassCastException on a mismatch.
 */
package com.dormeria.feature.payment.logpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddLogPayPaymentMethodViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(LogPayComponent.create().addLogPayPaymentMethodViewModel())!!
}
