/*
 * Supplies DefaultObserveRideDelegate instances for Dagger. Each get() call resolves a
 * RideObserver and an EventQueue of Destination and hands them to newInstance; constructing the
 * factory or calling create() resolves nothing.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.navigator.destination.Destination;
import com.dormeria.plugins.ride.RideObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultObserveRideDelegate_Factory implements Factory<DefaultObserveRideDelegate> {
  private final Provider<RideObserver> rideObserverProvider;

  /**
   * Bound by its full generic type EventQueue<Destination>, so a queue of another element type
   * would not satisfy it.
   */
  private final Provider<EventQueue<Destination>> navigationEventsProvider;

  public DefaultObserveRideDelegate_Factory(Provider<RideObserver> rideObserverProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider) {
    this.rideObserverProvider = rideObserverProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  @Override
  public DefaultObserveRideDelegate get() {
    return newInstance(rideObserverProvider.get(), navigationEventsProvider.get());
  }

  public static DefaultObserveRideDelegate_Factory create(
      Provider<RideObserver> rideObserverProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider) {
    return new DefaultObserveRideDelegate_Factory(rideObserverProvider, navigationEventsProvider);
  }

  public static DefaultObserveRideDelegate newInstance(RideObserver rideObserver,
      EventQueue<Destination> navigationEvents) {
    // Argument order matches the delegate constructor: the observer first, then the destination
    // queue.
    return new DefaultObserveRideDelegate(rideObserver, navigationEvents);
  }
}
