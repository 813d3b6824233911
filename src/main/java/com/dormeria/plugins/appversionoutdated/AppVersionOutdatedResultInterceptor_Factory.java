/*
 * Creates an AppVersionOutdatedResultInterceptor from two providers: the outdated-version provider
 * and the app version name. get() resolves both on each call and passes them to newInstance, so
 * each call yields a new interceptor. newInstance also serves callers that already hold the
 * values.
 */
package com.dormeria.plugins.appversionoutdated;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppVersionOutdatedResultInterceptor_Factory implements Factory<AppVersionOutdatedResultInterceptor> {
  private final Provider<AppVersionOutdatedProvider> providerProvider;

  // Only a plain String here; the AppVersionName qualifier, where the graph is wired, settles
  // which string fills it.
  private final Provider<String> appVersionNameProvider;

  public AppVersionOutdatedResultInterceptor_Factory(Provider<AppVersionOutdatedProvider> providerProvider, Provider<String> appVersionNameProvider) {
    this.providerProvider = providerProvider;
    this.appVersionNameProvider = appVersionNameProvider;
  }

  @Override
  public AppVersionOutdatedResultInterceptor get() {
    return newInstance(providerProvider.get(), appVersionNameProvider.get());
  }

  public static AppVersionOutdatedResultInterceptor_Factory create(Provider<AppVersionOutdatedProvider> providerProvider, Provider<String> appVersionNameProvider) {
    return new AppVersionOutdatedResultInterceptor_Factory(providerProvider, appVersionNameProvider);
  }

  public static AppVersionOutdatedResultInterceptor newInstance(AppVersionOutdatedProvider provider, String appVersionName) {
    return new AppVersionOutdatedResultInterceptor(provider, appVersionName);
  }
}
