package com.dormeria.feature.user.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.bootstrap.BootstrapComponent

internal object RegistrationViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this factory only ever yields the registration view model. The
     * session must have started, its bootstrap names the provider and the legal links.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerRegistrationComponent.builder()
            .baseComponent(BaseComponent.instance)
            .bootstrapComponent(BootstrapComponent.requireInstance())
            .build()
            .registrationViewModel() as T
    }
}
