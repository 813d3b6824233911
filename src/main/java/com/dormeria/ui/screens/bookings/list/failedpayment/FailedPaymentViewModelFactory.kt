package com.dormeria.ui.screens.bookings.list.failedpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent

internal class FailedPaymentViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the failed-payment view model is always built, from a new component.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerFailedPaymentComponent.builder()
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
            .viewModel as T
}
