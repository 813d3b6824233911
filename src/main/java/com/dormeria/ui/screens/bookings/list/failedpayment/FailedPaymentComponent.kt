/*
 * Builds the failed-payment view model from bindings exposed by the base and payment-actions
 * components, adding the bindings of StripeModule.
 */
package com.dormeria.ui.screens.bookings.list.failedpayment

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.stripe.StripeModule
import dagger.Component

@Component(
    dependencies = [BaseComponent::class, PaymentActionsComponent::class],
    modules = [StripeModule::class],
)
interface FailedPaymentComponent {
    val viewModel: FailedPaymentViewModel
}
