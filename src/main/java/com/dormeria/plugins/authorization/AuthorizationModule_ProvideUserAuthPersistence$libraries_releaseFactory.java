/*
 * Supplies a UserAuthPersistence to Dagger by asking AuthorizationModule to build one from a
 * SharedPreferences and a UserAuthSharedPreferencesMigration. get() pulls both dependencies from
 * their providers at call time and hands them, with the module, to the static provide method. That
 * method calls the module and rejects a null result. create() is the static way to build the
 * factory, and the static provide method can also be called directly with ready values.
 */
package com.dormeria.plugins.authorization;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory implements Factory<UserAuthPersistence> {
  private final AuthorizationModule module;

  private final Provider<SharedPreferences> userAuthSharedPreferencesProvider;

  private final Provider<UserAuthSharedPreferencesMigration> migrationProvider;

  public AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory(AuthorizationModule module, Provider<SharedPreferences> userAuthSharedPreferencesProvider, Provider<UserAuthSharedPreferencesMigration> migrationProvider) {
    this.module = module;
    this.userAuthSharedPreferencesProvider = userAuthSharedPreferencesProvider;
    this.migrationProvider = migrationProvider;
  }

  @Override
  public UserAuthPersistence get() {
    // Both providers are read on every get() and not at construction, so neither dependency is
    // resolved until a persistence is requested.
    return provideUserAuthPersistence$libraries_release(module, userAuthSharedPreferencesProvider.get(), migrationProvider.get());
  }

  public static AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory create(AuthorizationModule module, Provider<SharedPreferences> userAuthSharedPreferencesProvider, Provider<UserAuthSharedPreferencesMigration> migrationProvider) {
    return new AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory(module, userAuthSharedPreferencesProvider, migrationProvider);
  }

  public static UserAuthPersistence provideUserAuthPersistence$libraries_release(AuthorizationModule instance, SharedPreferences userAuthSharedPreferences, UserAuthSharedPreferencesMigration migration) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches the
    // code that injects the persistence.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthPersistence$libraries_release(userAuthSharedPreferences, migration));
  }
}
