/*
 * Dagger component that builds the onboarding view model from two modules and BaseComponent's
 * exposed bindings, and also exposes the qualified persisted onboarding flag.
 */
package com.dormeria.feature.onboarding

import com.dormeria.BaseComponent
import com.dormeria.lib.local.storage.PersistedValue
import dagger.Component

@Component(
    modules = [
        ViewModelModule::class,
        OnboardingPersistedValueModule::class,
    ],
    dependencies = [
        BaseComponent::class,
    ],
)
internal interface OnboardingComponent {
    fun viewModel(): OnboardingViewModel

    @OnboardingPersistedValue
    fun onboardingPersistedValue(): PersistedValue<Boolean>
}
