/*
 * Dagger factory that returns the RideMode the module was built with; the same value also seeds
 * the initial State in RideStatusModule's knot binding.
 */
package com.dormeria.ui.screens.ride.status;

import com.dormeria.ui.screens.ride.status.model.RideMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideStatusModule_RideModeFactory implements Factory<RideMode> {
  private final RideStatusModule module;

  public RideStatusModule_RideModeFactory(RideStatusModule module) {
    this.module = module;
  }

  @Override
  public RideMode get() {
    return rideMode(module);
  }

  public static RideStatusModule_RideModeFactory create(RideStatusModule module) {
    return new RideStatusModule_RideModeFactory(module);
  }

  public static RideMode rideMode(RideStatusModule instance) {
    // Throws NullPointerException rather than passing on a null mode.
    return Preconditions.checkNotNullFromProvides(instance.rideMode());
  }
}
