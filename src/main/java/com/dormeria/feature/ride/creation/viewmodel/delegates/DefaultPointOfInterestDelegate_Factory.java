/*
 * Supplies DefaultPointOfInterestDelegate instances for Dagger from a
 * LoadPointsOfInterestForProductAction provider and the ride-creation CompositeKnot provider.
 * Unlike the other delegates here that take the knot, this one receives it as the second argument,
 * after the action. get(), create() and newInstance() all keep that order.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.LoadPointsOfInterestForProductAction;
import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

public final class DefaultPointOfInterestDelegate_Factory implements Factory<DefaultPointOfInterestDelegate> {
  private final Provider<LoadPointsOfInterestForProductAction> loadPointsOfInterestForProductActionProvider;

  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultPointOfInterestDelegate_Factory(
      Provider<LoadPointsOfInterestForProductAction> loadPointsOfInterestForProductActionProvider,
      Provider<CompositeKnot<State>> knotProvider) {
    this.loadPointsOfInterestForProductActionProvider = loadPointsOfInterestForProductActionProvider;
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultPointOfInterestDelegate get() {
    // Resolves the action before the knot on every call, so each call builds a separate delegate
    // with the dependencies returned at that moment.
    return newInstance(loadPointsOfInterestForProductActionProvider.get(), knotProvider.get());
  }

  public static DefaultPointOfInterestDelegate_Factory create(
      Provider<LoadPointsOfInterestForProductAction> loadPointsOfInterestForProductActionProvider,
      Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultPointOfInterestDelegate_Factory(loadPointsOfInterestForProductActionProvider, knotProvider);
  }

  public static DefaultPointOfInterestDelegate newInstance(
      LoadPointsOfInterestForProductAction loadPointsOfInterestForProductAction,
      CompositeKnot<State> knot) {
    // Forwards the arguments by position, so putting the knot first would not match this
    // constructor's parameter types.
    return new DefaultPointOfInterestDelegate(loadPointsOfInterestForProductAction, knot);
  }
}
