/*
 * Yields the LogoutListener entry that AuthorizationModule adds to its set, which is the
 * AuthorizationLogoutListener from the listener provider. The module returns its argument
 * unchanged, so this factory adds no object of its own.
 */
package com.dormeria.plugins.authorization;

import com.dormeria.lifecycle.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideLogoutListenerFactory implements Factory<LogoutListener> {
  private final AuthorizationModule module;

  private final Provider<AuthorizationLogoutListener> listenerProvider;

  public AuthorizationModule_ProvideLogoutListenerFactory(AuthorizationModule module, Provider<AuthorizationLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LogoutListener get() {
    return provideLogoutListener(module, listenerProvider.get());
  }

  public static AuthorizationModule_ProvideLogoutListenerFactory create(AuthorizationModule module, Provider<AuthorizationLogoutListener> listenerProvider) {
    return new AuthorizationModule_ProvideLogoutListenerFactory(module, listenerProvider);
  }

  // A null from the module throws a NullPointerException in checkNotNullFromProvides. The listener
  // argument is passed through as given.
  public static LogoutListener provideLogoutListener(AuthorizationModule instance, AuthorizationLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutListener(listener));
  }
}
