/*
 * Supplies the Moshi converter for Retrofit. get() fetches a Moshi from its provider and passes it
 * to the module, refusing a null result.
 */
package com.dormeria.api.retrofit;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final RetrofitModule module;

  // The Moshi this provider returns decides which JSON adapters Retrofit bodies are read and
  // written with.
  private final Provider<Moshi> moshiProvider;

  public RetrofitModule_ProvideMoshiConverterFactoryFactory(RetrofitModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  // Wraps whatever Moshi the provider returns.
  @Override
  public MoshiConverterFactory get() {
    return provideMoshiConverterFactory(module, moshiProvider.get());
  }

  public static RetrofitModule_ProvideMoshiConverterFactoryFactory create(RetrofitModule module, Provider<Moshi> moshiProvider) {
    return new RetrofitModule_ProvideMoshiConverterFactoryFactory(module, moshiProvider);
  }

  // Public and static, so it can be called with a Moshi at hand and no factory instance.
  public static MoshiConverterFactory provideMoshiConverterFactory(RetrofitModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshiConverterFactory(moshi));
  }
}
