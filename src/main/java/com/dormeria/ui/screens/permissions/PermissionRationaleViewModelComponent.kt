/*
 * Builds the permission rationale view model from a graph that depends on BaseComponent and
 * LocationComponent, and hands it out through a ViewModelProvider factory.
 */
package com.dormeria.ui.screens.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.location.LocationComponent
import dagger.Component

@Component(dependencies = [BaseComponent::class, LocationComponent::class])
interface PermissionRationaleViewModelComponent {
    fun viewModel(): PermissionRationaleViewModel
}

/**
 * modelClass is ignored: this factory only ever yields the PermissionRationaleViewModel.
 */
internal object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Each call builds a new component from the shared BaseComponent and LocationComponent
     * instances, then asks it for the view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerPermissionRationaleViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .locationComponent(LocationComponent.instance)
            .build()
            .viewModel() as T
    }
}
