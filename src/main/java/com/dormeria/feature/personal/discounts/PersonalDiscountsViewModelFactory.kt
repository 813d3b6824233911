/*
 * Builds the personal discounts view model through a new Dagger component wired to the base and
 * payment actions components.
 */
package com.dormeria.feature.personal.discounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent

/**
 * modelClass is ignored: this factory only ever yields the PersonalDiscountsViewModel.
 */
internal object PersonalDiscountsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is erased, so a caller asking for another class fails only where it uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return DaggerPersonalDiscountsViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
            .viewModel() as T
    }
}
