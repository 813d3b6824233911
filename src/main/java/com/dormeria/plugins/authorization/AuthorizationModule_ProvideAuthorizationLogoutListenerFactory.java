/*
 * Yields an AuthorizationLogoutListener from AuthorizationModule, given the UserAuthRepository its
 * provider returns. get() forwards to the static method, which fails with a NullPointerException
 * if the module returns null.
 */
package com.dormeria.plugins.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideAuthorizationLogoutListenerFactory implements Factory<AuthorizationLogoutListener> {
  private final AuthorizationModule module;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public AuthorizationModule_ProvideAuthorizationLogoutListenerFactory(AuthorizationModule module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public AuthorizationLogoutListener get() {
    // The repository is fetched only when a listener is requested, and each get() makes the module
    // build a new listener around it. Whether one listener is shared therefore depends on scoping
    // applied around this factory.
    return provideAuthorizationLogoutListener(module, userAuthRepositoryProvider.get());
  }

  public static AuthorizationModule_ProvideAuthorizationLogoutListenerFactory create(AuthorizationModule module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new AuthorizationModule_ProvideAuthorizationLogoutListenerFactory(module, userAuthRepositoryProvider);
  }

  public static AuthorizationLogoutListener provideAuthorizationLogoutListener(AuthorizationModule instance, UserAuthRepository userAuthRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationLogoutListener(userAuthRepository));
  }
}
