/*
 * Dagger factory for the itinerary locations delegate, which has no dependencies. get builds a new
 * delegate each time, and create returns a single factory kept in a lazily loaded holder class.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class ItineraryLocationsClickedDelegate_Factory implements Factory<ItineraryLocationsClickedDelegate> {
  @Override
  public ItineraryLocationsClickedDelegate get() {
    return newInstance();
  }

  public static ItineraryLocationsClickedDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItineraryLocationsClickedDelegate newInstance() {
    return new ItineraryLocationsClickedDelegate();
  }

  private static final class InstanceHolder {
    private static final ItineraryLocationsClickedDelegate_Factory INSTANCE = new ItineraryLocationsClickedDelegate_Factory();
  }
}
