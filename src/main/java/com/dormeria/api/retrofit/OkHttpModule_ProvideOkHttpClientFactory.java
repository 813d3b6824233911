/*
 * Builds the HTTP client for the component. It fetches the header source, device locale,
 * interceptor set and Context from their providers and passes them to the module. A null client is
 * refused with a NullPointerException.
 */
package com.dormeria.api.retrofit;

import android.content.Context;
import com.dormeria.api.service.NetClientHeader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Locale;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<NetClientHeader> netClientHeaderProvider;

  private final Provider<Locale> deviceLocaleProvider;

  // This Set<Interceptor> has no wildcard. It matches the module parameter only because the Kotlin
  // side carries @JvmSuppressWildcards; without it, Kotlin would expose Set<? extends Interceptor>
  // and the types would differ.
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<Context> contextProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(OkHttpModule module, Provider<NetClientHeader> netClientHeaderProvider, Provider<Locale> deviceLocaleProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.netClientHeaderProvider = netClientHeaderProvider;
    this.deviceLocaleProvider = deviceLocaleProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.contextProvider = contextProvider;
  }

  // A new client on every call; the component caches it.
  @Override
  public OkHttpClient get() {
    // The four providers are called in argument order before the module runs, so the locale and
    // interceptor set are taken as they stand when this client is built.
    return provideOkHttpClient(module, netClientHeaderProvider.get(), deviceLocaleProvider.get(), interceptorsProvider.get(), contextProvider.get());
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(OkHttpModule module, Provider<NetClientHeader> netClientHeaderProvider, Provider<Locale> deviceLocaleProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<Context> contextProvider) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module, netClientHeaderProvider, deviceLocaleProvider, interceptorsProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpModule instance, NetClientHeader netClientHeader, Locale deviceLocale, Set<Interceptor> interceptors, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(netClientHeader, deviceLocale, interceptors, context));
  }
}
