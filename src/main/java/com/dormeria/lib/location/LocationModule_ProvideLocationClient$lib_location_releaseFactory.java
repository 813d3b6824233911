/*
 * Dagger factory for the FusedLocationProviderClient. get() takes the Application from its
 * provider and passes it, with LocationModule, to the static helper. The helper calls the module
 * and throws NullPointerException if it returns null. No client is kept here, so every get() asks
 * the module again.
 */
package com.dormeria.lib.location;

import android.app.Application;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationClient$lib_location_releaseFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Application> applicationProvider;

  public LocationModule_ProvideLocationClient$lib_location_releaseFactory(LocationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Application is read from its provider on every call and is the module method's only
    // argument.
    return provideLocationClient$lib_location_release(module, applicationProvider.get());
  }

  public static LocationModule_ProvideLocationClient$lib_location_releaseFactory create(LocationModule module, Provider<Application> applicationProvider) {
    return new LocationModule_ProvideLocationClient$lib_location_releaseFactory(module, applicationProvider);
  }

  public static FusedLocationProviderClient provideLocationClient$lib_location_release(LocationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationClient$lib_location_release(application));
  }
}
