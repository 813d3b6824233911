/*
 * Supplies FavoritesRepository by calling the module's bind method, with SharedPreferences taken
 * from its provider on each call.
 */
package com.dormeria.feature.ride.creation.search;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new repository on each get(); the component scopes it.
 */
public final class FavoritesRepositoryModule_BindFactory implements Factory<FavoritesRepository> {
  private final FavoritesRepositoryModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FavoritesRepositoryModule_BindFactory(FavoritesRepositoryModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Each call reads the stored favorites again, because the repository loads them when it is
    // constructed.
    return bind(module, sharedPreferencesProvider.get());
  }

  /**
   * Wraps the module and the provider without calling either.
   */
  public static FavoritesRepositoryModule_BindFactory create(FavoritesRepositoryModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FavoritesRepositoryModule_BindFactory(module, sharedPreferencesProvider);
  }

  public static FavoritesRepository bind(FavoritesRepositoryModule instance, SharedPreferences sharedPreferences) {
    // A null from the module is rejected with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.bind(sharedPreferences));
  }
}
