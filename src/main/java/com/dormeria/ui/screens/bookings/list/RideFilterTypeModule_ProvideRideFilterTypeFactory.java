/*
 * Lets Dagger obtain the ride filter held by a RideFilterTypeModule, either through a Factory
 * instance made with create or through the static provideRideFilterType call.
 */
package com.dormeria.ui.screens.bookings.list;

import com.dormeria.api.models.ApiRideFilterType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideFilterTypeModule_ProvideRideFilterTypeFactory implements Factory<ApiRideFilterType> {
  private final RideFilterTypeModule module;

  public RideFilterTypeModule_ProvideRideFilterTypeFactory(RideFilterTypeModule module) {
    this.module = module;
  }

  @Override
  public ApiRideFilterType get() {
    return provideRideFilterType(module);
  }

  public static RideFilterTypeModule_ProvideRideFilterTypeFactory create(
      RideFilterTypeModule module) {
    return new RideFilterTypeModule_ProvideRideFilterTypeFactory(module);
  }

  public static ApiRideFilterType provideRideFilterType(RideFilterTypeModule instance) {
    // A null from the module fails here, when it is provided, rather than later in the code that
    // injected it.
    return Preconditions.checkNotNullFromProvides(instance.provideRideFilterType());
  }
}
