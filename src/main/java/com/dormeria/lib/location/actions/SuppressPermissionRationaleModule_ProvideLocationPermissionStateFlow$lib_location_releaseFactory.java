/*
 * Creates the rationale-suppressed flow through the module, starting at false. The module method
 * declares no scope, so each get() returns a fresh flow and each injection of it holds its own
 * copy; separate holders agree only through what they read from or write to SharedPreferences.
 */
package com.dormeria.lib.location.actions;

import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory implements Factory<MutableStateFlow<Boolean>> {
  private final SuppressPermissionRationaleModule module;

  public SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory(SuppressPermissionRationaleModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow<Boolean> get() {
    return provideLocationPermissionStateFlow$lib_location_release(module);
  }

  /**
   * The module is the only argument because this binding has no dependencies.
   */
  public static SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory create(SuppressPermissionRationaleModule module) {
    return new SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory(module);
  }

  public static MutableStateFlow<Boolean> provideLocationPermissionStateFlow$lib_location_release(SuppressPermissionRationaleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionStateFlow$lib_location_release());
  }
}
