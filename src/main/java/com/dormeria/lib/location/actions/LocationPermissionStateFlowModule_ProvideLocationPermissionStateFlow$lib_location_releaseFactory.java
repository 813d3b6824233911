/*
 * Creates the mutable permission flow through the module, which starts it at false. Each get()
 * calls the module again and so yields a new flow; writers and readers share one only through the
 * singleton scope the module method declares, which is applied outside this factory.
 */
package com.dormeria.lib.location.actions;

import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory implements Factory<MutableStateFlow<Boolean>> {
  private final LocationPermissionStateFlowModule module;

  public LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory(LocationPermissionStateFlowModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow<Boolean> get() {
    return provideLocationPermissionStateFlow$lib_location_release(module);
  }

  /**
   * The module is the only argument because this binding has no dependencies.
   */
  public static LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory create(LocationPermissionStateFlowModule module) {
    return new LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory(module);
  }

  public static MutableStateFlow<Boolean> provideLocationPermissionStateFlow$lib_location_release(LocationPermissionStateFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionStateFlow$lib_location_release());
  }
}
