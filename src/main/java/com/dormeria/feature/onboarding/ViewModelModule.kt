/*
 * Binds DefaultOnboardingViewModel as the implementation wherever OnboardingViewModel is injected.
 */
package com.dormeria.feature.onboarding

import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelModule {

  @Binds
  abstract fun bindsViewModel(viewModel: DefaultOnboardingViewModel): OnboardingViewModel
}
