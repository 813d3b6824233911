/*
 * Exposes StationModule's station as a Dagger Factory, either through an instance bound to one
 * module or through the static provideStation that the component calls directly.
 */
package com.dormeria.feature.ride.stations.details;

import com.dormeria.api.models.ApiStation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationModule_ProvideStationFactory implements Factory<ApiStation> {
  private final StationModule module;

  public StationModule_ProvideStationFactory(StationModule module) {
    this.module = module;
  }

  @Override
  public ApiStation get() {
    return provideStation(module);
  }

  public static StationModule_ProvideStationFactory create(StationModule module) {
    return new StationModule_ProvideStationFactory(module);
  }

  public static ApiStation provideStation(StationModule instance) {
    // Throws a NullPointerException if the module returns a null station, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideStation());
  }
}
