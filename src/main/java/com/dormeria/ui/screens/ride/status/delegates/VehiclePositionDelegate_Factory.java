/*
 * Builds VehiclePositionDelegate for dependency injection from two providers, the ride id and the
 * vehicle position repository. create() only stores them; get() resolves both in constructor order
 * and passes them to newInstance.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.plugins.vehicleposition.VehiclePositionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehiclePositionDelegate_Factory implements Factory<VehiclePositionDelegate> {
  /**
   * The ride id is whatever String binding the graph supplies where this factory is used.
   */
  private final Provider<String> rideIdProvider;

  private final Provider<VehiclePositionRepository> vehiclePositionRepositoryProvider;

  public VehiclePositionDelegate_Factory(Provider<String> rideIdProvider, Provider<VehiclePositionRepository> vehiclePositionRepositoryProvider) {
    this.rideIdProvider = rideIdProvider;
    this.vehiclePositionRepositoryProvider = vehiclePositionRepositoryProvider;
  }

  @Override
  public VehiclePositionDelegate get() {
    // Every call resolves both providers again and returns a new delegate.
    return newInstance(rideIdProvider.get(), vehiclePositionRepositoryProvider.get());
  }

  public static VehiclePositionDelegate_Factory create(Provider<String> rideIdProvider, Provider<VehiclePositionRepository> vehiclePositionRepositoryProvider) {
    return new VehiclePositionDelegate_Factory(rideIdProvider, vehiclePositionRepositoryProvider);
  }

  public static VehiclePositionDelegate newInstance(String rideId, VehiclePositionRepository vehiclePositionRepository) {
    return new VehiclePositionDelegate(rideId, vehiclePositionRepository);
  }
}
