/*
 * Dagger factory for the Done-click delegate, which has no dependencies. get builds a new delegate
 * each call, and create returns one shared factory held in a lazily loaded class.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class NavigateOnDoneClickedDelegate_Factory implements Factory<NavigateOnDoneClickedDelegate> {
  @Override
  public NavigateOnDoneClickedDelegate get() {
    return newInstance();
  }

  public static NavigateOnDoneClickedDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigateOnDoneClickedDelegate newInstance() {
    return new NavigateOnDoneClickedDelegate();
  }

  private static final class InstanceHolder {
    private static final NavigateOnDoneClickedDelegate_Factory INSTANCE = new NavigateOnDoneClickedDelegate_Factory();
  }
}
