/*
 * Builds the primer view model through a Dagger component whose dependencies come from
 * BaseComponent.instance.
 */
package com.dormeria.lib.tracking.primer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import dagger.Component

@Component(dependencies = [BaseComponent::class])
interface TrackingPrimerViewModelComponent {
    fun viewModel(): TrackingPrimerViewModel
}

/**
 * modelClass is ignored: this factory only ever yields the TrackingPrimerViewModel.
 */
internal val trackingPrimerViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // Each call builds a new component and a new view model.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a mismatched modelClass fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return DaggerTrackingPrimerViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
    }
}
