/*
 * Yields the UnauthorizedResultInterceptor that AuthorizationModule contributes to the
 * ApiErrorInterceptor set, built around the LogoutNotifier from its provider. get() resolves the
 * notifier on each call and forwards to the static method, which rejects a null module result with
 * a NullPointerException.
 */
package com.dormeria.plugins.authorization;

import com.dormeria.api.ApiErrorInterceptor;
import com.dormeria.lifecycle.LogoutNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory implements Factory<ApiErrorInterceptor> {
  private final AuthorizationModule module;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  public AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory(AuthorizationModule module, Provider<LogoutNotifier> logoutNotifierProvider) {
    this.module = module;
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  @Override
  public ApiErrorInterceptor get() {
    // Each get() makes the module build a new interceptor. The declared type is
    // ApiErrorInterceptor, so callers see only that interface.
    return provideUnauthorizedResultInterceptor(module, logoutNotifierProvider.get());
  }

  public static AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory create(AuthorizationModule module, Provider<LogoutNotifier> logoutNotifierProvider) {
    return new AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory(module, logoutNotifierProvider);
  }

  public static ApiErrorInterceptor provideUnauthorizedResultInterceptor(AuthorizationModule instance, LogoutNotifier logoutNotifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedResultInterceptor(logoutNotifier));
  }
}
