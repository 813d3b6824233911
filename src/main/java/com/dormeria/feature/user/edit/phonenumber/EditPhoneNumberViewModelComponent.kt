/*
 * Builds the edit-phone-number view model with Dagger. The component takes shared objects from
 * BaseComponent and binds the default view model and phone-number action to their interfaces, and
 * the factory hands the result to the Android view-model provider.
 */
package com.dormeria.feature.user.edit.phonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.feature.user.edit.phonenumber.actions.DefaultGetPhoneNumberAction
import com.dormeria.feature.user.edit.phonenumber.actions.GetPhoneNumberAction
import com.dormeria.ui.common.CommonActionsModule
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(
    dependencies = [BaseComponent::class],
    modules = [CommonActionsModule::class, PhoneNumberFormattersModule::class, EditPhoneNumberModule::class],
)
internal interface EditPhoneNumberViewModelComponent {
    fun viewModel(): EditPhoneNumberViewModel
}

@Module
internal abstract class EditPhoneNumberModule {
    @Binds
    abstract fun bindViewModel(impl: DefaultEditPhoneNumberViewModel): EditPhoneNumberViewModel

    @Binds
    abstract fun bindGetPhoneNumberAction(impl: DefaultGetPhoneNumberAction): GetPhoneNumberAction
}

/**
 * modelClass is ignored: the factory only ever yields the EditPhoneNumberViewModel.
 */
internal fun editPhoneNumberViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // Each call builds a new component, so each created view model gets a new object graph.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Nothing is checked against modelClass here; a mismatch only surfaces where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return DaggerEditPhoneNumberViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
    }
}
