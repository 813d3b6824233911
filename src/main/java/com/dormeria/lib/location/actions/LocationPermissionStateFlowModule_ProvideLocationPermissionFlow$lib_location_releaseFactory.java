/*
 * Builds the read-only StateFlow<Boolean> by handing the MutableStateFlow from flowProvider to the
 * module, which returns that same flow typed as read-only. Nothing is cached here: each get() asks
 * the provider again, so readers share one flow only if the provider passed in does.
 */
package com.dormeria.lib.location.actions;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory implements Factory<StateFlow<Boolean>> {
  private final LocationPermissionStateFlowModule module;

  private final Provider<MutableStateFlow<Boolean>> flowProvider;

  public LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory(LocationPermissionStateFlowModule module, Provider<MutableStateFlow<Boolean>> flowProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
  }

  @Override
  public StateFlow<Boolean> get() {
    // The mutable flow is fetched at call time, not at construction, so the provider decides when
    // it is created.
    return provideLocationPermissionFlow$lib_location_release(module, flowProvider.get());
  }

  public static LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory create(LocationPermissionStateFlowModule module, Provider<MutableStateFlow<Boolean>> flowProvider) {
    return new LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory(module, flowProvider);
  }

  public static StateFlow<Boolean> provideLocationPermissionFlow$lib_location_release(LocationPermissionStateFlowModule instance, MutableStateFlow<Boolean> flow) {
    // A null from the module turns into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionFlow$lib_location_release(flow));
  }
}
