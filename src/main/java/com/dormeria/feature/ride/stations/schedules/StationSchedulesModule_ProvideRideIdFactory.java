/*
 * Wraps StationSchedulesModule's ride id as a Dagger Factory of String. It can be used as a bound
 * instance through create and get, or statically through provideRideId.
 */
package com.dormeria.feature.ride.stations.schedules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationSchedulesModule_ProvideRideIdFactory implements Factory<String> {
  private final StationSchedulesModule module;

  public StationSchedulesModule_ProvideRideIdFactory(StationSchedulesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideRideId(module);
  }

  public static StationSchedulesModule_ProvideRideIdFactory create(StationSchedulesModule module) {
    return new StationSchedulesModule_ProvideRideIdFactory(module);
  }

  public static String provideRideId(StationSchedulesModule instance) {
    // A null ride id from the module throws a NullPointerException, while an empty string passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRideId());
  }
}
