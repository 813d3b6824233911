/*
 * Supplies the DefaultIokiService that has no decorators. get() draws the auth header provider,
 * the API, the error parser and the interceptor set from their providers, in the module's
 * parameter order, and passes them straight to the module; nothing is fetched when the factory is
 * built.
 */
package com.dormeria.api.service;

import com.dormeria.api.ApiErrorInterceptor;
import com.dormeria.api.IokiApi;
import com.dormeria.api.retrofit.ApiErrorsParser;
import com.dormeria.plugins.authorization.AuthHeaderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory implements Factory<IokiService> {
  private final IokiServiceModule module;

  private final Provider<AuthHeaderProvider> authHeaderProviderProvider;

  private final Provider<IokiApi> iokiApiProvider;

  // The parser turns an unsuccessful response's error body into the error list of
  // Result.Error.Api.
  private final Provider<ApiErrorsParser> apiErrorsParserProvider;

  // Every interceptor here sees every API error the service maps, even after another has handled
  // it; with an empty set no error is ever marked intercepted.
  private final Provider<Set<ApiErrorInterceptor>> interceptorsProvider;

  public IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory(IokiServiceModule module, Provider<AuthHeaderProvider> authHeaderProviderProvider, Provider<IokiApi> iokiApiProvider, Provider<ApiErrorsParser> apiErrorsParserProvider, Provider<Set<ApiErrorInterceptor>> interceptorsProvider) {
    this.module = module;
    this.authHeaderProviderProvider = authHeaderProviderProvider;
    this.iokiApiProvider = iokiApiProvider;
    this.apiErrorsParserProvider = apiErrorsParserProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  // Builds a new service on every call; the component caches it.
  @Override
  public IokiService get() {
    // All four providers are resolved before the service exists, so a failure in any of them
    // surfaces from this call.
    return provideUndecoratedIokiService$libraries_release(module, authHeaderProviderProvider.get(), iokiApiProvider.get(), apiErrorsParserProvider.get(), interceptorsProvider.get());
  }

  public static IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory create(IokiServiceModule module, Provider<AuthHeaderProvider> authHeaderProviderProvider, Provider<IokiApi> iokiApiProvider, Provider<ApiErrorsParser> apiErrorsParserProvider, Provider<Set<ApiErrorInterceptor>> interceptorsProvider) {
    return new IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory(module, authHeaderProviderProvider, iokiApiProvider, apiErrorsParserProvider, interceptorsProvider);
  }

  public static IokiService provideUndecoratedIokiService$libraries_release(IokiServiceModule instance, AuthHeaderProvider authHeaderProvider, IokiApi iokiApi, ApiErrorsParser apiErrorsParser, Set<ApiErrorInterceptor> interceptors) {
    // A null from the module fails here at once.
    return Preconditions.checkNotNullFromProvides(instance.provideUndecoratedIokiService$libraries_release(authHeaderProvider, iokiApi, apiErrorsParser, interceptors));
  }
}
