/*
 * Dagger factory for the follow-me delegate, which has no dependencies. get builds a new delegate
 * per call, and create returns one factory shared through a lazily loaded holder.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class MapFollowMeDelegate_Factory implements Factory<MapFollowMeDelegate> {
  @Override
  public MapFollowMeDelegate get() {
    return newInstance();
  }

  public static MapFollowMeDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapFollowMeDelegate newInstance() {
    return new MapFollowMeDelegate();
  }

  private static final class InstanceHolder {
    private static final MapFollowMeDelegate_Factory INSTANCE = new MapFollowMeDelegate_Factory();
  }
}
