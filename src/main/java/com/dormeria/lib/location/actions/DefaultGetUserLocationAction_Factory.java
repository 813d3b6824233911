/*
 * Dagger factory for DefaultGetUserLocationAction. get() reads the permission action and
 * MyLocationProvider from their providers, and newInstance calls the constructor with them, so
 * each get() makes a new action. The action switches between Absent and positions on the
 * permission flow. It takes positions from MyLocationProvider only while the flow reports the
 * permission as granted.
 */
package com.dormeria.lib.location.actions;

import com.dormeria.lib.location.MyLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetUserLocationAction_Factory implements Factory<DefaultGetUserLocationAction> {
  private final Provider<GetLocationPermissionAction> getLocationPermissionActionProvider;

  private final Provider<MyLocationProvider> myLocationProviderProvider;

  public DefaultGetUserLocationAction_Factory(Provider<GetLocationPermissionAction> getLocationPermissionActionProvider, Provider<MyLocationProvider> myLocationProviderProvider) {
    this.getLocationPermissionActionProvider = getLocationPermissionActionProvider;
    this.myLocationProviderProvider = myLocationProviderProvider;
  }

  @Override
  public DefaultGetUserLocationAction get() {
    // Arguments follow the constructor's order: the permission action, then the location provider.
    return newInstance(getLocationPermissionActionProvider.get(), myLocationProviderProvider.get());
  }

  public static DefaultGetUserLocationAction_Factory create(Provider<GetLocationPermissionAction> getLocationPermissionActionProvider, Provider<MyLocationProvider> myLocationProviderProvider) {
    return new DefaultGetUserLocationAction_Factory(getLocationPermissionActionProvider, myLocationProviderProvider);
  }

  public static DefaultGetUserLocationAction newInstance(GetLocationPermissionAction getLocationPermissionAction, MyLocationProvider myLocationProvider) {
    return new DefaultGetUserLocationAction(getLocationPermissionAction, myLocationProvider);
  }
}
