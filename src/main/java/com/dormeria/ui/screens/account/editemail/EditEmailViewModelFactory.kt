/*
 * Supplies the edit-email view model by building a new Dagger component on each create, wired to
 * the shared base, bootstrap and user-actions components.
 */
package com.dormeria.ui.screens.account.editemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent

internal object EditEmailViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast holds only when an EditEmailViewModel is requested.
        @Suppress("UNCHECKED_CAST")
        return DaggerEditEmailViewModelComponent.builder()
            .bootstrapComponent(BootstrapComponent.requireInstance())
            .userActionsComponent(UserActionsComponent.instance)
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
    }
}
