/*
 * Builds the manage-account view model for ViewModelProvider. Each create call assembles a new
 * Dagger component from the app-wide component instances and returns its view model.
 */
package com.dormeria.ui.screens.account.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lifecycle.dagger.LifecycleComponent

internal class ManageAccountViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because the component always yields ManageAccountViewModel, whatever
     * modelClass is asked for; a request for another class fails with ClassCastException at the
     * caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerManageAccountViewModelComponent.builder()
            .bootstrapComponent(BootstrapComponent.requireInstance())
            .baseComponent(BaseComponent.instance)
            .lifecycleComponent(LifecycleComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
            .viewModel() as T
}
