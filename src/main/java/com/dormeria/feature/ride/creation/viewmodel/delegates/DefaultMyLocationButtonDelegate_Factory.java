/*
 * Dagger factory for DefaultMyLocationButtonDelegate. get() takes a knot from the provider and
 * passes it to newInstance(), which calls the constructor.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultMyLocationButtonDelegate_Factory implements Factory<DefaultMyLocationButtonDelegate> {
  /**
   * Read anew on every get().
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultMyLocationButtonDelegate_Factory(Provider<CompositeKnot<State>> knotProvider) {
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultMyLocationButtonDelegate get() {
    // The delegate returned here adds its click reducer to the knot only once registerPrime() is
    // called with it.
    return newInstance(knotProvider.get());
  }

  public static DefaultMyLocationButtonDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultMyLocationButtonDelegate_Factory(knotProvider);
  }

  public static DefaultMyLocationButtonDelegate newInstance(CompositeKnot<State> knot) {
    return new DefaultMyLocationButtonDelegate(knot);
  }
}
