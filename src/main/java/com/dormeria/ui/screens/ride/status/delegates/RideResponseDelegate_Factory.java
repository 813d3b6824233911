/*
 * Dagger factory for the ride response delegate. It keeps providers for the product loader, the
 * ride id, the ride observer and the clock. On each get it reads all four and builds a new
 * delegate through newInstance, which passes them on in constructor order.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.plugins.ride.RideObserver;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideResponseDelegate_Factory implements Factory<RideResponseDelegate> {
  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  /**
   * The ride id is bound by type alone, with no qualifier on the constructor parameter. The graph
   * therefore resolves it through its single unqualified String binding.
   */
  private final Provider<String> rideIdProvider;

  private final Provider<RideObserver> rideObserverProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public RideResponseDelegate_Factory(Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<String> rideIdProvider, Provider<RideObserver> rideObserverProvider, Provider<TimeProvider> timeProviderProvider) {
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.rideIdProvider = rideIdProvider;
    this.rideObserverProvider = rideObserverProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public RideResponseDelegate get() {
    // The ride id is read anew on every get, so each delegate follows whichever ride the provider
    // returns at that moment.
    return newInstance(getAllProductsActionProvider.get(), rideIdProvider.get(), rideObserverProvider.get(), timeProviderProvider.get());
  }

  public static RideResponseDelegate_Factory create(Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<String> rideIdProvider, Provider<RideObserver> rideObserverProvider, Provider<TimeProvider> timeProviderProvider) {
    // Each call makes a new factory bound to the given providers; no instance is shared between
    // calls.
    return new RideResponseDelegate_Factory(getAllProductsActionProvider, rideIdProvider, rideObserverProvider, timeProviderProvider);
  }

  public static RideResponseDelegate newInstance(GetAllProductsAction getAllProductsAction, String rideId, RideObserver rideObserver, TimeProvider timeProvider) {
    return new RideResponseDelegate(getAllProductsAction, rideId, rideObserver, timeProvider);
  }
}
