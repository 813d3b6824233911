/*
 * Dagger factory for the ticket-click delegate, which has no dependencies. get builds a new
 * delegate each call, and create returns one shared factory held in a lazily loaded class.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import dagger.internal.Factory;

public final class NavigateOnTicketClickedDelegate_Factory implements Factory<NavigateOnTicketClickedDelegate> {
  @Override
  public NavigateOnTicketClickedDelegate get() {
    return newInstance();
  }

  public static NavigateOnTicketClickedDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigateOnTicketClickedDelegate newInstance() {
    return new NavigateOnTicketClickedDelegate();
  }

  private static final class InstanceHolder {
    private static final NavigateOnTicketClickedDelegate_Factory INSTANCE = new NavigateOnTicketClickedDelegate_Factory();
  }
}
