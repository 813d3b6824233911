package com.dormeria.feature.personal.discounts

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class,
    ],
    modules = [
        PersonalDiscountsViewModelModule::class,
    ],
)
/**
 * Dagger component that builds the view model from base and payment-action dependencies, with the
 * bindings in PersonalDiscountsViewModelModule.
 */
interface PersonalDiscountsViewModelComponent {
    fun viewModel(): PersonalDiscountsViewModel
}
