/*
 * Dagger graph that builds the edit-email view model from the base, bootstrap and user-actions
 * components, plus the profile, view model and email-loading bindings.
 */
package com.dormeria.ui.screens.account.editemail

import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        BootstrapComponent::class,
        UserActionsComponent::class
    ],
    modules = [
        GetUserProfileActionBinder::class,
        EditEmailViewModelModule::class,
        DefaultLoadEmailDataAction.Binder::class
    ]
)
internal interface EditEmailViewModelComponent {
    /**
     * Returns the implementation that EditEmailViewModelModule binds.
     */
    fun viewModel(): EditEmailViewModel
}
