/*
 * Yields UserAuthSharedPreferencesMigration from AuthorizationModule, given two SharedPreferences:
 * the general file and the separate login file. get() resolves both on each call and forwards to
 * the static method, which calls the module and rejects a null result with a NullPointerException.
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
public final class AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory implements Factory<UserAuthSharedPreferencesMigration> {
  private final AuthorizationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Fed from the binding the module names user_auth, which is the login file.
  private final Provider<SharedPreferences> userAuthSharedPreferencesProvider;

  public AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory(AuthorizationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> userAuthSharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userAuthSharedPreferencesProvider = userAuthSharedPreferencesProvider;
  }

  @Override
  public UserAuthSharedPreferencesMigration get() {
    // Both providers yield SharedPreferences, so the types cannot catch a mix-up. The general file
    // must stay first and the login file second, matching the module method's parameters; if
    // swapped, the migration would work on the wrong files.
    return provideUserAuthMigration$libraries_release(module, sharedPreferencesProvider.get(), userAuthSharedPreferencesProvider.get());
  }

  public static AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory create(AuthorizationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> userAuthSharedPreferencesProvider) {
    return new AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory(module, sharedPreferencesProvider, userAuthSharedPreferencesProvider);
  }

  public static UserAuthSharedPreferencesMigration provideUserAuthMigration$libraries_release(AuthorizationModule instance, SharedPreferences sharedPreferences, SharedPreferences userAuthSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthMigration$libraries_release(sharedPreferences, userAuthSharedPreferences));
  }
}
