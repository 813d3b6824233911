/*
 * Dagger factory that serves the module's ride id as an unqualified String binding, so a plain
 * String injected from this graph is the ride id.
 */
package com.dormeria.ui.screens.ride.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideStatusModule_RideIdFactory implements Factory<String> {
  private final RideStatusModule module;

  public RideStatusModule_RideIdFactory(RideStatusModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return rideId(module);
  }

  public static RideStatusModule_RideIdFactory create(RideStatusModule module) {
    return new RideStatusModule_RideIdFactory(module);
  }

  public static String rideId(RideStatusModule instance) {
    // Rejects a null id with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.rideId());
  }
}
