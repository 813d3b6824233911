/*
 * Builds UserPositionDelegate for dependency injection. create() stores the provider of
 * MyLocationProvider; get() resolves it and passes it to newInstance, which calls the constructor.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.lib.location.MyLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPositionDelegate_Factory implements Factory<UserPositionDelegate> {
  private final Provider<MyLocationProvider> myLocationProviderProvider;

  public UserPositionDelegate_Factory(Provider<MyLocationProvider> myLocationProviderProvider) {
    this.myLocationProviderProvider = myLocationProviderProvider;
  }

  @Override
  public UserPositionDelegate get() {
    // Each call resolves the provider again and returns a new delegate; newInstance also serves
    // callers that already hold the dependency.
    return newInstance(myLocationProviderProvider.get());
  }

  public static UserPositionDelegate_Factory create(Provider<MyLocationProvider> myLocationProviderProvider) {
    return new UserPositionDelegate_Factory(myLocationProviderProvider);
  }

  public static UserPositionDelegate newInstance(MyLocationProvider myLocationProvider) {
    return new UserPositionDelegate(myLocationProvider);
  }
}
