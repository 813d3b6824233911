/*
 * Declares the LogPay graph. BaseComponent and PaymentActionsComponent supply the shared bindings,
 * LogPayModule supplies the LogPay actions, and GetUserProfileActionBinder supplies the profile
 * action. It exposes the add-method view model directly and a factory for the account screen.
 */
package com.dormeria.feature.payment.logpay

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.feature.payment.logpay.addpaymentmethod.AddLogPayPaymentMethodViewModel
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Component

/**
 * The view models of the LogPay screens.
 */
@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class
    ],
    modules = [
        LogPayModule::class,
        GetUserProfileActionBinder::class
    ]
)
interface LogPayComponent {
    fun addLogPayPaymentMethodViewModel(): AddLogPayPaymentMethodViewModel
    fun logPayAccountViewModelFactory(): ManageLogPayAccountViewModelAssistedFactory

    companion object {
        /**
         * Each call builds a new graph from the two shared component instances, so nothing
         * unscoped is shared between callers.
         */
        fun create(): LogPayComponent = DaggerLogPayComponent.builder()
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
    }
}
