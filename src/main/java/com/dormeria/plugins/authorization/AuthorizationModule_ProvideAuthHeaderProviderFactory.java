/*
 * Yields an AuthHeaderProvider from AuthorizationModule, using the UserAuthRepository read from
 * its provider on each get(). The static method calls the module and turns a null result into a
 * NullPointerException, so get() never returns null.
 */
package com.dormeria.plugins.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideAuthHeaderProviderFactory implements Factory<AuthHeaderProvider> {
  private final AuthorizationModule module;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public AuthorizationModule_ProvideAuthHeaderProviderFactory(AuthorizationModule module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public AuthHeaderProvider get() {
    // Each get() makes the module build a new DefaultAuthHeaderProvider, so the Singleton scope
    // must be applied by whatever holds this factory.
    return provideAuthHeaderProvider(module, userAuthRepositoryProvider.get());
  }

  public static AuthorizationModule_ProvideAuthHeaderProviderFactory create(AuthorizationModule module, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new AuthorizationModule_ProvideAuthHeaderProviderFactory(module, userAuthRepositoryProvider);
  }

  public static AuthHeaderProvider provideAuthHeaderProvider(AuthorizationModule instance, UserAuthRepository userAuthRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthHeaderProvider(userAuthRepository));
  }
}
