/*
 * Dagger factory for the ride status holder, which takes no dependencies: get and newInstance each
 * build a new holder, while create returns one shared factory.
 */
package com.dormeria.ui.screens.ride.status;

import dagger.internal.Factory;

public final class RideStatusViewModelHolder_Factory implements Factory<RideStatusViewModelHolder> {
  @Override
  public RideStatusViewModelHolder get() {
    return newInstance();
  }

  public static RideStatusViewModelHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RideStatusViewModelHolder newInstance() {
    return new RideStatusViewModelHolder();
  }

  /**
   * The JVM loads this class only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RideStatusViewModelHolder_Factory INSTANCE = new RideStatusViewModelHolder_Factory();
  }
}
