/*
 * Builds the error parser for the component. get() pulls a Retrofit from its provider and hands it
 * to the module's provider method through a static path that rejects a null result.
 */
package com.dormeria.api.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiApiModule_ProvideApiErrorParserFactory implements Factory<ApiErrorsParser> {
  private final IokiApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IokiApiModule_ProvideApiErrorParserFactory(IokiApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // A new parser on every call; the component caches it.
  @Override
  public ApiErrorsParser get() {
    return provideApiErrorParser(module, retrofitProvider.get());
  }

  // Stores the providers without calling them, so nothing is built until get().
  public static IokiApiModule_ProvideApiErrorParserFactory create(IokiApiModule module, Provider<Retrofit> retrofitProvider) {
    return new IokiApiModule_ProvideApiErrorParserFactory(module, retrofitProvider);
  }

  public static ApiErrorsParser provideApiErrorParser(IokiApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null parser.
    return Preconditions.checkNotNullFromProvides(instance.provideApiErrorParser(retrofit));
  }
}
