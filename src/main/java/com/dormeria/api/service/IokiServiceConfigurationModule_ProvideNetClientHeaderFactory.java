/*
 * Hands the graph a NetClientHeader built from the client identifier, secret and version the
 * configuration module was given. The instance get and the static provideNetClientHeader both go
 * through the module, so every caller sees the same three values.
 */
package com.dormeria.api.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IokiServiceConfigurationModule_ProvideNetClientHeaderFactory implements Factory<NetClientHeader> {
  private final IokiServiceConfigurationModule module;

  public IokiServiceConfigurationModule_ProvideNetClientHeaderFactory(IokiServiceConfigurationModule module) {
    this.module = module;
  }

  // A new header object on every call.
  @Override
  public NetClientHeader get() {
    return provideNetClientHeader(module);
  }

  public static IokiServiceConfigurationModule_ProvideNetClientHeaderFactory create(IokiServiceConfigurationModule module) {
    return new IokiServiceConfigurationModule_ProvideNetClientHeaderFactory(module);
  }

  public static NetClientHeader provideNetClientHeader(IokiServiceConfigurationModule instance) {
    // Separate instances still compare equal, as NetClientHeader is a data class.
    return Preconditions.checkNotNullFromProvides(instance.provideNetClientHeader());
  }
}
