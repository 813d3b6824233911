/*
 * Supplies Dagger with the ticket reminder PersistedValue. get() asks its provider for
 * SharedPreferences only when called, then passes it with the held KnotModule to the static
 * provide method. That method delegates to the module and rejects a null result. The static create
 * and provide methods let callers build the factory, or get the value straight from a module and
 * preferences, without going through get().
 */
package com.dormeria.feature.ride.creation;

import android.content.SharedPreferences;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the stored ticket reminder flag of the shared preferences.
 */
public final class KnotModule_ProvideTicketReminderPersistedValue$feature_ride_creation_releaseFactory implements Factory<PersistedValue<Boolean>> {
  /**
   * The module is kept for the life of the factory and handed to the static provide method on
   * every get().
   */
  private final KnotModule module;

  /**
   * Nothing is read from this in the constructor; SharedPreferences is requested from it each time
   * get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public KnotModule_ProvideTicketReminderPersistedValue$feature_ride_creation_releaseFactory(KnotModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistedValue<Boolean> get() {
    // Builds a new value from the module on every call; the factory keeps no result between calls.
    return provideTicketReminderPersistedValue$feature_ride_creation_release(module, sharedPreferencesProvider.get());
  }

  public static KnotModule_ProvideTicketReminderPersistedValue$feature_ride_creation_releaseFactory create(KnotModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new KnotModule_ProvideTicketReminderPersistedValue$feature_ride_creation_releaseFactory(module, sharedPreferencesProvider);
  }

  public static PersistedValue<Boolean> provideTicketReminderPersistedValue$feature_ride_creation_release(KnotModule instance, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketReminderPersistedValue$feature_ride_creation_release(sharedPreferences));
  }
}
