/*
 * Supplies the UserAuthRepository binding by passing a DefaultUserAuthRepository from its provider
 * to AuthorizationModule's provide method, and exposes the result under the interface type. get()
 * reads the provider on each call. The static provide method throws a NullPointerException if the
 * module returns null.
 */
package com.dormeria.plugins.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory implements Factory<UserAuthRepository> {
  private final AuthorizationModule module;

  private final Provider<DefaultUserAuthRepository> repositoryProvider;

  public AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory(AuthorizationModule module, Provider<DefaultUserAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserAuthRepository get() {
    // Constructing this factory only stores the provider. The DefaultUserAuthRepository, whose
    // constructor reads the saved login, is requested here, when get() runs.
    return provideUserAuthRepository$libraries_release(module, repositoryProvider.get());
  }

  public static AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory create(AuthorizationModule module, Provider<DefaultUserAuthRepository> repositoryProvider) {
    return new AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory(module, repositoryProvider);
  }

  public static UserAuthRepository provideUserAuthRepository$libraries_release(AuthorizationModule instance, DefaultUserAuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAuthRepository$libraries_release(repository));
  }
}
