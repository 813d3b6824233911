/*
 * Yields a DefaultUserAuthRepository from AuthorizationModule, built on the UserAuthPersistence
 * its provider supplies. get() forwards to the static method, which rejects a null module result
 * with a NullPointerException.
 */
package com.dormeria.plugins.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory implements Factory<DefaultUserAuthRepository> {
  private final AuthorizationModule module;

  private final Provider<UserAuthPersistence> persistenceProvider;

  public AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory(AuthorizationModule module, Provider<UserAuthPersistence> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public DefaultUserAuthRepository get() {
    // Each get() has the module build a new repository. The module binds UserAuthRepository to
    // this same object, so scoping applied around this factory decides whether both types share
    // one instance.
    return provideDefaultUserAuthRepository$libraries_release(module, persistenceProvider.get());
  }

  public static AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory create(AuthorizationModule module, Provider<UserAuthPersistence> persistenceProvider) {
    return new AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory(module, persistenceProvider);
  }

  public static DefaultUserAuthRepository provideDefaultUserAuthRepository$libraries_release(AuthorizationModule instance, UserAuthPersistence persistence) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultUserAuthRepository$libraries_release(persistence));
  }
}
