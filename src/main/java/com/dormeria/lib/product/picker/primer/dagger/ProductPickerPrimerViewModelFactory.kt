/*
 * Builds a new ProductPickerPrimer component on BaseComponent.instance for each create call and
 * returns that component's viewModel.
 */
package com.dormeria.lib.product.picker.primer.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

/**
 * modelClass is ignored: this factory only ever yields the ProductPickerPrimerViewModel.
 */
object ProductPickerPrimerViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast means a mismatched modelClass fails only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return DaggerProductPickerPrimerComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel as T
    }
}
