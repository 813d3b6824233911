/*
 * Supplies Retrofit from three inputs: the HTTP client, a base URL string and the Moshi converter
 * factory. Each is fetched from its provider and handed to the module, and a null result is
 * refused with a NullPointerException.
 */
package com.dormeria.api.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // A plain String provider; the component that creates this factory decides which String binding
  // reaches it.
  private final Provider<String> baseUrlProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  // Reads the base URL each time a Retrofit is built.
  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the client is obtained before the base URL
    // and converter factory are read.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider, moshiConverterFactoryProvider);
  }

  // Static entry used by get(), taking finished inputs instead of providers.
  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient, String baseUrl, MoshiConverterFactory moshiConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrl, moshiConverterFactory));
  }
}
