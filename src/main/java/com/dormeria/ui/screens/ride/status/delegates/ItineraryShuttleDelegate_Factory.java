/*
 * Dagger factory for the shuttle row delegate, which has no dependencies. get builds a new
 * delegate on every call, and create hands out one shared factory from a lazily loaded holder.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class ItineraryShuttleDelegate_Factory implements Factory<ItineraryShuttleDelegate> {
  @Override
  public ItineraryShuttleDelegate get() {
    return newInstance();
  }

  public static ItineraryShuttleDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItineraryShuttleDelegate newInstance() {
    return new ItineraryShuttleDelegate();
  }

  private static final class InstanceHolder {
    private static final ItineraryShuttleDelegate_Factory INSTANCE = new ItineraryShuttleDelegate_Factory();
  }
}
