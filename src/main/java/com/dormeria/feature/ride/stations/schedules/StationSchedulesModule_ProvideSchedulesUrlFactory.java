/*
 * Wraps StationSchedulesModule's schedules URL as a Dagger Factory of String. The component calls
 * provideSchedulesUrl statically, while create and get serve callers that need a Provider.
 */
package com.dormeria.feature.ride.stations.schedules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationSchedulesModule_ProvideSchedulesUrlFactory implements Factory<String> {
  private final StationSchedulesModule module;

  public StationSchedulesModule_ProvideSchedulesUrlFactory(StationSchedulesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSchedulesUrl(module);
  }

  public static StationSchedulesModule_ProvideSchedulesUrlFactory create(
      StationSchedulesModule module) {
    return new StationSchedulesModule_ProvideSchedulesUrlFactory(module);
  }

  public static String provideSchedulesUrl(StationSchedulesModule instance) {
    // Rejects a null URL with a NullPointerException but does not check its format, so any
    // non-null string reaches the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulesUrl());
  }
}
