/*
 * Dagger factory for the LocationRequest. get() passes the module to the static helper, which
 * calls the module's method and throws NullPointerException if it returns null. It needs no other
 * dependency, and each get() asks the module again.
 */
package com.dormeria.lib.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationRequest$lib_location_releaseFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationModule_ProvideLocationRequest$lib_location_releaseFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideLocationRequest$lib_location_release(module);
  }

  public static LocationModule_ProvideLocationRequest$lib_location_releaseFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationRequest$lib_location_releaseFactory(module);
  }

  public static LocationRequest provideLocationRequest$lib_location_release(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRequest$lib_location_release());
  }
}
