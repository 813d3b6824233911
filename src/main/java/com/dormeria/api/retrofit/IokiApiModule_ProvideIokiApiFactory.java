/*
 * Supplies the API interface. Each get() fetches Retrofit from the provider and asks the module,
 * which calls Retrofit.create on the interface, to build a proxy; a null proxy is refused.
 */
package com.dormeria.api.retrofit;

import com.dormeria.api.IokiApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiApiModule_ProvideIokiApiFactory implements Factory<IokiApi> {
  private final IokiApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IokiApiModule_ProvideIokiApiFactory(IokiApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // Creates a new proxy on every call; the component caches it.
  @Override
  public IokiApi get() {
    return provideIokiApi(module, retrofitProvider.get());
  }

  public static IokiApiModule_ProvideIokiApiFactory create(IokiApiModule module, Provider<Retrofit> retrofitProvider) {
    return new IokiApiModule_ProvideIokiApiFactory(module, retrofitProvider);
  }

  // Public and static, so it needs no factory instance; get() is one caller. A null from the
  // module becomes a NullPointerException.
  public static IokiApi provideIokiApi(IokiApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIokiApi(retrofit));
  }
}
