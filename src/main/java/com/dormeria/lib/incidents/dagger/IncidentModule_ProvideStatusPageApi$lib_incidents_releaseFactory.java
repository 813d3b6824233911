/*
 * Dagger factory for the status page Api. get() passes the module to the static helper, which
 * calls the module's provideStatusPageApi method and throws if that returns null. The factory
 * needs no other dependency, since the module builds its Retrofit client itself.
 */
package com.dormeria.lib.incidents.dagger;

import com.dormeria.lib.incidents.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory implements Factory<Api> {
  private final IncidentModule module;

  public IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory(IncidentModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    return provideStatusPageApi$lib_incidents_release(module);
  }

  public static IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory create(IncidentModule module) {
    return new IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory(module);
  }

  public static Api provideStatusPageApi$lib_incidents_release(IncidentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusPageApi$lib_incidents_release());
  }
}
