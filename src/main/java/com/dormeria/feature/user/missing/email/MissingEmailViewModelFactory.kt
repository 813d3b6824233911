/*
 * Shared factory that builds the missing-email view model from a new component wired to both
 * parent components' shared instances.
 */
package com.dormeria.feature.user.missing.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent

internal object MissingEmailViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this factory only ever yields the MissingEmailViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both parents must be supplied before build(), and a new component per call means a new
        // view model each time.
        @Suppress("UNCHECKED_CAST")
        return DaggerMissingEmailComponent.builder()
            .baseComponent(BaseComponent.instance)
            .userActionsComponent(UserActionsComponent.instance)
            .build()
            .missingEmailViewModel() as T
    }
}
