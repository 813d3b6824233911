/*
 * Yields an AuthorizationInterceptor from AuthorizationModule. It has no provider fields because
 * the module method takes no arguments.
 */
package com.dormeria.plugins.authorization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideAuthorizationInterceptorFactory implements Factory<Interceptor> {
  private final AuthorizationModule module;

  public AuthorizationModule_ProvideAuthorizationInterceptorFactory(AuthorizationModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each get() asks the module, which constructs a new AuthorizationInterceptor; a null would
    // throw a NullPointerException in checkNotNullFromProvides.
    return provideAuthorizationInterceptor(module);
  }

  public static AuthorizationModule_ProvideAuthorizationInterceptorFactory create(AuthorizationModule module) {
    return new AuthorizationModule_ProvideAuthorizationInterceptorFactory(module);
  }

  public static Interceptor provideAuthorizationInterceptor(AuthorizationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor());
  }
}
