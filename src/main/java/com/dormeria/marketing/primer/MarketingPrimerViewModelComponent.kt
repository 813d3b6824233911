/*
 * Builds the marketing primer view model through a component that depends on MarketingComponent,
 * and hands it out through a ViewModelProvider.Factory.
 */
package com.dormeria.marketing.primer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.marketing.MarketingComponent
import dagger.Component

@Component(dependencies = [MarketingComponent::class])
interface MarketingPrimerViewModelComponent {
    fun viewModel(): MarketingPrimerViewModel
}

/**
 * modelClass is ignored: this factory only ever yields the MarketingPrimerViewModel.
 */
internal val marketingPrimerViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // Each create builds a new component from MarketingComponent.instance as it stands at that
    // moment, so that instance must already be set.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerMarketingPrimerViewModelComponent.builder()
            .marketingComponent(MarketingComponent.instance)
            .build()
            .viewModel() as T
    }
}
