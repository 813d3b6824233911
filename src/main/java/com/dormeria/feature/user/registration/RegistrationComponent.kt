/*
 * The Dagger graph of the registration screen. The base and bootstrap components must provide the
 * ApiClientInfo and ApiProvider that the initial-data action injects. The module binds the view
 * model and both actions to their Default implementations.
 */
package com.dormeria.feature.user.registration

import com.dormeria.BaseComponent
import com.dormeria.feature.user.registration.actions.DefaultGetInitialRegistrationDataAction
import com.dormeria.feature.user.registration.actions.DefaultSignUpAction
import com.dormeria.feature.user.registration.actions.GetInitialRegistrationDataAction
import com.dormeria.feature.user.registration.actions.SignUpAction
import com.dormeria.lib.bootstrap.BootstrapComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [BaseComponent::class, BootstrapComponent::class],
    modules = [RegistrationComponent.Binder::class],
)
internal interface RegistrationComponent {
    /**
     * There is no scope, so each call builds a new view model.
     */
    fun registrationViewModel(): RegistrationViewModel

    @Module
    abstract class Binder {
        @Binds
        abstract fun bindViewModel(viewModel: DefaultRegistrationViewModel): RegistrationViewModel

        @Binds
        abstract fun bindGetInitialData(action: DefaultGetInitialRegistrationDataAction): GetInitialRegistrationDataAction

        @Binds
        abstract fun bindSignUp(action: DefaultSignUpAction): SignUpAction
    }
}
