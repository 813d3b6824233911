/*
 * Dagger factory that builds DefaultTimeSelectionDelegate from a knot and a time-picker
 * configuration action. On each get() it reads both providers and passes their values to
 * newInstance() in constructor order. create() only wraps the providers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.ConfigureTimePickerAction;
import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultTimeSelectionDelegate_Factory implements Factory<DefaultTimeSelectionDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<ConfigureTimePickerAction> configureTimePickerActionProvider;

  public DefaultTimeSelectionDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<ConfigureTimePickerAction> configureTimePickerActionProvider) {
    this.knotProvider = knotProvider;
    this.configureTimePickerActionProvider = configureTimePickerActionProvider;
  }

  @Override
  public DefaultTimeSelectionDelegate get() {
    // Providers are read at call time, so the delegate gets whatever knot and action they hand out
    // at that moment.
    return newInstance(knotProvider.get(), configureTimePickerActionProvider.get());
  }

  /**
   * Nothing is read from the providers here.
   */
  public static DefaultTimeSelectionDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<ConfigureTimePickerAction> configureTimePickerActionProvider) {
    return new DefaultTimeSelectionDelegate_Factory(knotProvider, configureTimePickerActionProvider);
  }

  /**
   * Calls the constructor with plain values, skipping the providers.
   */
  public static DefaultTimeSelectionDelegate newInstance(CompositeKnot<State> knot,
      ConfigureTimePickerAction configureTimePickerAction) {
    return new DefaultTimeSelectionDelegate(knot, configureTimePickerAction);
  }
}
