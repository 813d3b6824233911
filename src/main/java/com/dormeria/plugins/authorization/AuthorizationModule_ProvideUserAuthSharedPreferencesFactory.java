/*
 * Supplies a SharedPreferences that AuthorizationModule builds from a Context, which is taken from
 * contextProvider when get() runs. The static method does the module call and rejects a null
 * result. A module that returns null therefore fails here with a NullPointerException, not later
 * at the consumer.
 */
package com.dormeria.plugins.authorization;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideUserAuthSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  public AuthorizationModule_ProvideUserAuthSharedPreferencesFactory(AuthorizationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each call, and the factory holds no preferences instance of its
    // own.
    return provideUserAuthSharedPreferences(module, contextProvider.get());
  }

  public static AuthorizationModule_ProvideUserAuthSharedPreferencesFactory create(AuthorizationModule module, Provider<Context> contextProvider) {
    return new AuthorizationModule_ProvideUserAuthSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserAuthSharedPreferences(AuthorizationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthSharedPreferences(context));
  }
}
