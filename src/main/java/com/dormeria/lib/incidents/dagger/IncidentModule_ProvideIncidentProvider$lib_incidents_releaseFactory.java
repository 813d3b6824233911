/*
 * Dagger factory for the IncidentProvider. get() takes an Api from its provider and hands it to
 * the static helper. The helper calls IncidentModule, which uses the module's own flag to choose
 * between the test and the real component id and wraps that id with the Api in a
 * StatusPageIncidentProvider.
 */
package com.dormeria.lib.incidents.dagger;

import com.dormeria.lib.incidents.IncidentProvider;
import com.dormeria.lib.incidents.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory implements Factory<IncidentProvider> {
  private final IncidentModule module;

  private final Provider<Api> apiProvider;

  public IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory(IncidentModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public IncidentProvider get() {
    return provideIncidentProvider$lib_incidents_release(module, apiProvider.get());
  }

  public static IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory create(IncidentModule module, Provider<Api> apiProvider) {
    return new IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory(module, apiProvider);
  }

  public static IncidentProvider provideIncidentProvider$lib_incidents_release(IncidentModule instance, Api api) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIncidentProvider$lib_incidents_release(api));
  }
}
