/*
 * Dagger factory for DefaultNavigateDelegate. get() takes one navigation event queue from the
 * provider and passes it to newInstance(), which calls the constructor directly.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.navigator.destination.Destination;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultNavigateDelegate_Factory implements Factory<DefaultNavigateDelegate> {
  /**
   * Read on every get(). The new delegate exposes the events of whatever queue this provider
   * returns.
   */
  private final Provider<EventQueue<Destination>> navigationEventsProvider;

  public DefaultNavigateDelegate_Factory(Provider<EventQueue<Destination>> navigationEventsProvider) {
    this.navigationEventsProvider = navigationEventsProvider;
  }

  @Override
  public DefaultNavigateDelegate get() {
    // No other input is needed, because the delegate only forwards that queue's events.
    return newInstance(navigationEventsProvider.get());
  }

  public static DefaultNavigateDelegate_Factory create(Provider<EventQueue<Destination>> navigationEventsProvider) {
    return new DefaultNavigateDelegate_Factory(navigationEventsProvider);
  }

  public static DefaultNavigateDelegate newInstance(EventQueue<Destination> navigationEvents) {
    return new DefaultNavigateDelegate(navigationEvents);
  }
}
