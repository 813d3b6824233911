/*
 * Dagger component for the missing-email screen; it needs both BaseComponent and
 * UserActionsComponent and binds the default view model to its abstract type.
 */
package com.dormeria.feature.user.missing.email

import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [BaseComponent::class, UserActionsComponent::class],
    modules = [GetUserProfileActionBinder::class, MissingEmailComponent.Binder::class],
)
interface MissingEmailComponent {
    fun missingEmailViewModel(): MissingEmailViewModel

    /**
     * Binding module nested in the component and listed in its modules.
     */
    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(viewModel: DefaultMissingEmailViewModel): MissingEmailViewModel
    }
}
