/*
 * Dagger factory for the back-click delegate, which has no dependencies. get builds a new delegate
 * each call, and create returns one shared factory held in a lazily loaded class.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class NavigateOnBackClickedDelegate_Factory implements Factory<NavigateOnBackClickedDelegate> {
  @Override
  public NavigateOnBackClickedDelegate get() {
    return newInstance();
  }

  public static NavigateOnBackClickedDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigateOnBackClickedDelegate newInstance() {
    return new NavigateOnBackClickedDelegate();
  }

  private static final class InstanceHolder {
    private static final NavigateOnBackClickedDelegate_Factory INSTANCE = new NavigateOnBackClickedDelegate_Factory();
  }
}
