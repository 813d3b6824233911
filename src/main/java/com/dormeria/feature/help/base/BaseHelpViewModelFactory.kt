/*
 * Creates a BaseHelpViewModel for viewModels by building a new Dagger component from the three
 * shared component instances on each call.
 */
package com.dormeria.feature.help.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent

object BaseHelpViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because modelClass is not consulted, so every request returns a
        // BaseHelpViewModel.
        @Suppress("UNCHECKED_CAST")
        return DaggerBaseHelpViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .bootstrapComponent(BootstrapComponent.instance)
            .productPickerComponent(ProductPickerComponent.instance)
            .build()
            .viewModel() as T
    }
}
