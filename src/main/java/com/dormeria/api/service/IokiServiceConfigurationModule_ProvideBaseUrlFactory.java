/*
 * Hands the base URL held by IokiServiceConfigurationModule to the graph under @BaseUrl. Both
 * create followed by get and the static provideBaseUrl end in the module's provideBaseUrl, so one
 * module yields one URL.
 */
package com.dormeria.api.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiServiceConfigurationModule_ProvideBaseUrlFactory implements Factory<String> {
  private final IokiServiceConfigurationModule module;

  public IokiServiceConfigurationModule_ProvideBaseUrlFactory(IokiServiceConfigurationModule module) {
    this.module = module;
  }

  // Every get() reads the module again.
  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static IokiServiceConfigurationModule_ProvideBaseUrlFactory create(IokiServiceConfigurationModule module) {
    return new IokiServiceConfigurationModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(IokiServiceConfigurationModule instance) {
    // Fails at once if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
