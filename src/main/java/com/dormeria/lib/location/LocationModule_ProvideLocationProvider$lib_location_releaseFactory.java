/*
 * Dagger factory for MyLocationProvider. get() reads the permission action, the fused location
 * client and the location request from their providers and passes them, with LocationModule, to
 * the static helper. The helper calls the module and throws NullPointerException on a null result.
 * Each get() builds through the module again, since no instance is kept here. These three values
 * are what MyLocationProvider's constructor takes: the permission flow decides whether updates are
 * requested, the client delivers them, and the request sets how they are delivered.
 */
package com.dormeria.lib.location;

import com.dormeria.lib.location.actions.GetLocationPermissionAction;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationProvider$lib_location_releaseFactory implements Factory<MyLocationProvider> {
  private final LocationModule module;

  private final Provider<GetLocationPermissionAction> getLocationPermissionActionProvider;

  /**
   * Supplies the FusedLocationProviderClient that is passed on as locationProvider.
   */
  private final Provider<FusedLocationProviderClient> locationProviderProvider;

  private final Provider<LocationRequest> requestProvider;

  public LocationModule_ProvideLocationProvider$lib_location_releaseFactory(LocationModule module, Provider<GetLocationPermissionAction> getLocationPermissionActionProvider, Provider<FusedLocationProviderClient> locationProviderProvider, Provider<LocationRequest> requestProvider) {
    this.module = module;
    this.getLocationPermissionActionProvider = getLocationPermissionActionProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public MyLocationProvider get() {
    // Arguments go in the order permission action, client, request, which matches the module
    // method.
    return provideLocationProvider$lib_location_release(module, getLocationPermissionActionProvider.get(), locationProviderProvider.get(), requestProvider.get());
  }

  public static LocationModule_ProvideLocationProvider$lib_location_releaseFactory create(LocationModule module, Provider<GetLocationPermissionAction> getLocationPermissionActionProvider, Provider<FusedLocationProviderClient> locationProviderProvider, Provider<LocationRequest> requestProvider) {
    return new LocationModule_ProvideLocationProvider$lib_location_releaseFactory(module, getLocationPermissionActionProvider, locationProviderProvider, requestProvider);
  }

  public static MyLocationProvider provideLocationProvider$lib_location_release(LocationModule instance, GetLocationPermissionAction getLocationPermissionAction, FusedLocationProviderClient locationProvider, LocationRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider$lib_location_release(getLocationPermissionAction, locationProvider, request));
  }
}
