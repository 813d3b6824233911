/*
 * Exposes OnboardingPersistedValueModule's providesOnboardingPersistedValue as a Factory. get
 * pulls the shared preferences and the user auth repository from their providers and passes them,
 * with the module, to the static method. The static method calls the module and rejects a null
 * result. Components can call the static method directly with plain values, skipping providers,
 * which is how the onboarding component uses it.
 */
package com.dormeria.feature.onboarding;

import android.content.SharedPreferences;

import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory implements Factory<PersistedValue<Boolean>> {
  private final OnboardingPersistedValueModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory(
      OnboardingPersistedValueModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public PersistedValue<Boolean> get() {
    // Both providers are queried on each get, so no value is cached by this factory.
    return providesOnboardingPersistedValue(module, sharedPreferencesProvider.get(), userAuthRepositoryProvider.get());
  }

  public static OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory create(
      OnboardingPersistedValueModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory(module, sharedPreferencesProvider, userAuthRepositoryProvider);
  }

  public static PersistedValue<Boolean> providesOnboardingPersistedValue(
      OnboardingPersistedValueModule instance, SharedPreferences sharedPreferences,
      UserAuthRepository userAuthRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers of this factory never
    // receive a null PersistedValue.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingPersistedValue(sharedPreferences, userAuthRepository));
  }
}
