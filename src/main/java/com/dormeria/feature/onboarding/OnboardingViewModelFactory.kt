/*
 * Builds a new onboarding component on each create call, fed by BaseComponent.instance, and
 * returns its view model as the requested type.
 */
package com.dormeria.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

internal object OnboardingViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this factory only ever yields the OnboardingViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked, so a wrong modelClass fails with ClassCastException where
        // the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return DaggerOnboardingComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
    }
}
