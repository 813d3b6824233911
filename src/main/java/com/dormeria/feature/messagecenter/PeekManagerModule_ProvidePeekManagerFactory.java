/*
 * Adapts PeekManagerModule.providePeekManager to Dagger's Factory interface. The instance holds
 * the module and a SharedPreferences provider. get passes both to the static providePeekManager,
 * which calls the module and refuses a null result.
 */
package com.dormeria.feature.messagecenter;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes PeekManagerModule.providePeekManager as a Factory. Nothing is cached: each get builds a
 * new repository over the same preferences.
 */
public final class PeekManagerModule_ProvidePeekManagerFactory implements Factory<DemonstrateSlideRepository> {
  private final PeekManagerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PeekManagerModule_ProvidePeekManagerFactory(PeekManagerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DemonstrateSlideRepository get() {
    // Fetches the preferences from the provider on each get before building the repository.
    return providePeekManager(module, sharedPreferencesProvider.get());
  }

  public static PeekManagerModule_ProvidePeekManagerFactory create(PeekManagerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PeekManagerModule_ProvidePeekManagerFactory(module, sharedPreferencesProvider);
  }

  public static DemonstrateSlideRepository providePeekManager(PeekManagerModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePeekManager(sharedPreferences));
  }
}
