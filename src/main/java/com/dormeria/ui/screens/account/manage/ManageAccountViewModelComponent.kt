/*
 * Declares the Dagger graph that builds the manage-account view model. It pulls bindings from four
 * parent components and three modules, and Dagger's builder requires every listed dependency
 * component to be set before build().
 */
package com.dormeria.ui.screens.account.manage

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.user.actions.LogoutUserAction
import com.dormeria.lifecycle.dagger.LifecycleComponent
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatterModule
import dagger.Component

@Component(
    dependencies = [
        BootstrapComponent::class,
        BaseComponent::class,
        LifecycleComponent::class,
        PaymentActionsComponent::class
    ],
    modules = [ManageAccountModule::class, LogoutUserAction.Binder::class, PersonalDiscountsFormatterModule::class]
)
/**
 * Each viewModel() call asks this graph for a ManageAccountViewModel with all its constructor
 * bindings resolved.
 */
internal interface ManageAccountViewModelComponent {
    fun viewModel(): ManageAccountViewModel
}
