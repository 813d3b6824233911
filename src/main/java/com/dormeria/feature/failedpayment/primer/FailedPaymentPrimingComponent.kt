/*
 * Builds the failed-payment priming ViewModel through a Dagger component that depends on the base
 * and payment-action components, taking both from their static instances.
 */
package com.dormeria.feature.failedpayment.primer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import dagger.Component

@Component(dependencies = [BaseComponent::class, PaymentActionsComponent::class])
interface FailedPaymentPrimingComponent {
    val viewModel: FailedPaymentPrimingViewModel
}

/**
 * modelClass is ignored: this factory only ever yields the FailedPaymentPrimingViewModel.
 */
internal object FailedPaymentPrimingViewModelFactory : ViewModelProvider.Factory {
    /**
     * Each call builds a new component, so the ViewModels it creates share no component state.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of erasure, the cast to T is not checked here at run time.
        @Suppress("UNCHECKED_CAST")
        return DaggerFailedPaymentPrimingComponent.builder()
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
            .viewModel as T
    }
}
