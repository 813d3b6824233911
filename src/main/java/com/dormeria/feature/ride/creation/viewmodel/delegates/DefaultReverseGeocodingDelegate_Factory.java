/*
 * Dagger factory that keeps a provider for the reverse-geocoding action and one for the scheduler.
 * On each get() it builds DefaultReverseGeocodingDelegate from the values they return at that
 * moment.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.ReverseGeocodeAction;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultReverseGeocodingDelegate_Factory implements Factory<DefaultReverseGeocodingDelegate> {
  private final Provider<ReverseGeocodeAction> reverseGeocodeActionProvider;

  /**
   * Supplies the scheduler that times the pin debounce; the delegate uses whatever instance this
   * returns.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  public DefaultReverseGeocodingDelegate_Factory(Provider<ReverseGeocodeAction> reverseGeocodeActionProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.reverseGeocodeActionProvider = reverseGeocodeActionProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public DefaultReverseGeocodingDelegate get() {
    return newInstance(reverseGeocodeActionProvider.get(), computationSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; neither is read until get() is called.
   */
  public static DefaultReverseGeocodingDelegate_Factory create(Provider<ReverseGeocodeAction> reverseGeocodeActionProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    return new DefaultReverseGeocodingDelegate_Factory(reverseGeocodeActionProvider, computationSchedulerProvider);
  }

  /**
   * Builds the delegate straight from an action and a scheduler, skipping the providers.
   */
  public static DefaultReverseGeocodingDelegate newInstance(ReverseGeocodeAction reverseGeocodeAction,
      Scheduler computationScheduler) {
    return new DefaultReverseGeocodingDelegate(reverseGeocodeAction, computationScheduler);
  }
}
