/*
 * Creates DefaultBookingItineraryDelegate objects for Dagger from a CompositeKnot<State>, a
 * TimeProvider, Android Resources and three formatters. create() stores six providers, get()
 * resolves each one once and passes them to newInstance(), and newInstance() calls the constructor
 * directly.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking;

import android.content.res.Resources;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultBookingItineraryDelegate_Factory implements Factory<DefaultBookingItineraryDelegate> {
  /**
   * Provides the composite knot over State that the delegate receives; every get() asks for it
   * again.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * Fetched once per get(), so each delegate gets whatever instance the binding yields at that
   * moment.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimeRangeFormatter> timeRangeFormatterProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  public DefaultBookingItineraryDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider,
      Provider<AddressFormatter> addressFormatterProvider) {
    this.knotProvider = knotProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeRangeFormatterProvider = timeRangeFormatterProvider;
    this.addressFormatterProvider = addressFormatterProvider;
  }

  @Override
  public DefaultBookingItineraryDelegate get() {
    // Resolves the six providers left to right, once per call; an exception from any provider
    // stops construction before the constructor runs.
    return newInstance(knotProvider.get(), timeProviderProvider.get(), resourcesProvider.get(), timeFormatterProvider.get(), timeRangeFormatterProvider.get(), addressFormatterProvider.get());
  }

  public static DefaultBookingItineraryDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider,
      Provider<AddressFormatter> addressFormatterProvider) {
    // Keeps the providers unresolved; no dependency is created until get().
    return new DefaultBookingItineraryDelegate_Factory(knotProvider, timeProviderProvider, resourcesProvider, timeFormatterProvider, timeRangeFormatterProvider, addressFormatterProvider);
  }

  public static DefaultBookingItineraryDelegate newInstance(CompositeKnot<State> knot,
      TimeProvider timeProvider,
      Resources resources,
      TimeFormatter timeFormatter,
      TimeRangeFormatter timeRangeFormatter,
      AddressFormatter addressFormatter) {
    // Takes already-built dependencies and passes them to the constructor in the same order,
    // without any providers.
    return new DefaultBookingItineraryDelegate(knot, timeProvider, resources, timeFormatter, timeRangeFormatter, addressFormatter);
  }
}
