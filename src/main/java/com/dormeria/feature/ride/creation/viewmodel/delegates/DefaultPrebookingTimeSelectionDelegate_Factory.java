/*
 * Supplies DefaultPrebookingTimeSelectionDelegate instances for Dagger from providers of the
 * ride-creation CompositeKnot, a TimeFormatter and a TimeProvider. The factory stores the
 * providers untouched. get() resolves them in that order and passes them to newInstance, so each
 * call yields a new delegate.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

public final class DefaultPrebookingTimeSelectionDelegate_Factory implements Factory<DefaultPrebookingTimeSelectionDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Unlike the other fields, its name lacks the Provider suffix, yet it is a
   * Provider<TimeProvider> like them. Calling get() on it yields the TimeProvider the delegate
   * receives.
   */
  private final Provider<TimeProvider> timeProvider;

  public DefaultPrebookingTimeSelectionDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<TimeFormatter> timeFormatterProvider, Provider<TimeProvider> timeProvider) {
    this.knotProvider = knotProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DefaultPrebookingTimeSelectionDelegate get() {
    return newInstance(knotProvider.get(), timeFormatterProvider.get(), timeProvider.get());
  }

  public static DefaultPrebookingTimeSelectionDelegate_Factory create(
      Provider<CompositeKnot<State>> knotProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeProvider> timeProvider) {
    return new DefaultPrebookingTimeSelectionDelegate_Factory(knotProvider, timeFormatterProvider, timeProvider);
  }

  public static DefaultPrebookingTimeSelectionDelegate newInstance(CompositeKnot<State> knot,
      TimeFormatter timeFormatter, TimeProvider timeProvider) {
    // Argument order matches the delegate constructor: knot, formatter, then time source.
    return new DefaultPrebookingTimeSelectionDelegate(knot, timeFormatter, timeProvider);
  }
}
