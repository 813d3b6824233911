/*
 * Graph for one PIN-code screen. The Binder maps the view model and the support-address lookup to
 * their Default classes. Everything else comes from PinCodeModule or from the three parent
 * components listed as dependencies.
 */
package com.dormeria.lib.user.pincode

import com.dormeria.BaseComponent
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lib.user.pincode.actions.DefaultGetSupportEmailAddressAction
import com.dormeria.lib.user.pincode.actions.GetSupportEmailAddressAction
import com.dormeria.lifecycle.dagger.LifecycleComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [BaseComponent::class, LifecycleComponent::class, SessionActionsComponent::class],
    modules = [PinCodeModule::class, PinCodeViewModelComponent.Binder::class],
)
interface PinCodeViewModelComponent {
    fun viewModel(): PinCodeViewModel

    @Module
    abstract class Binder {
        @Binds
        abstract fun bindViewModel(viewModel: DefaultPinCodeViewModel): PinCodeViewModel

        @Binds
        abstract fun bindGetSupportEmailAddress(action: DefaultGetSupportEmailAddressAction): GetSupportEmailAddressAction
    }
}
