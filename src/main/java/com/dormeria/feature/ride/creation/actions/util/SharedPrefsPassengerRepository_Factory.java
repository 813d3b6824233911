/*
 * Dagger factory for the SharedPreferences passenger repository. get() asks the provider for
 * SharedPreferences and hands them to newInstance, which calls the repository's constructor.
 * create only stores the provider.
 */
package com.dormeria.feature.ride.creation.actions.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new repository on the same preferences.
 */
public final class SharedPrefsPassengerRepository_Factory implements Factory<SharedPrefsPassengerRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefsPassengerRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsPassengerRepository get() {
    // Resolved on each call, so repositories share preferences only if the provider returns the
    // same object.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefsPassengerRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsPassengerRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPrefsPassengerRepository newInstance(SharedPreferences sharedPreferences) {
    return new SharedPrefsPassengerRepository(sharedPreferences);
  }
}
