/*
 * Creates DefaultOnboardingViewModel instances from a provider of the onboarding
 * PersistedValue<Boolean>. get asks the provider again on every call, so each view model receives
 * whatever the provider yields at that moment. newInstance skips the provider for callers that
 * already hold the value.
 */
package com.dormeria.feature.onboarding;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOnboardingViewModel_Factory implements Factory<DefaultOnboardingViewModel> {
  private final Provider<PersistedValue<Boolean>> onboardingPersistedValueProvider;

  public DefaultOnboardingViewModel_Factory(
      Provider<PersistedValue<Boolean>> onboardingPersistedValueProvider) {
    this.onboardingPersistedValueProvider = onboardingPersistedValueProvider;
  }

  @Override
  public DefaultOnboardingViewModel get() {
    // Nothing is stored between calls: a new view model is built with a freshly provided value
    // each time.
    return newInstance(onboardingPersistedValueProvider.get());
  }

  public static DefaultOnboardingViewModel_Factory create(
      Provider<PersistedValue<Boolean>> onboardingPersistedValueProvider) {
    return new DefaultOnboardingViewModel_Factory(onboardingPersistedValueProvider);
  }

  public static DefaultOnboardingViewModel newInstance(
      PersistedValue<Boolean> onboardingPersistedValue) {
    return new DefaultOnboardingViewModel(onboardingPersistedValue);
  }
}
