/*
 * Dagger factory for DefaultBackButtonDelegate, holding a provider of the ride creation knot.
 * get() passes a knot from it to newInstance, which calls the constructor. The class is
 * ride-scoped, so any reuse of one instance comes from how the component wraps this factory, not
 * from the factory itself.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultBackButtonDelegate_Factory implements Factory<DefaultBackButtonDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultBackButtonDelegate_Factory(Provider<CompositeKnot<State>> knotProvider) {
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultBackButtonDelegate get() {
    return newInstance(knotProvider.get());
  }

  public static DefaultBackButtonDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultBackButtonDelegate_Factory(knotProvider);
  }

  public static DefaultBackButtonDelegate newInstance(CompositeKnot<State> knot) {
    return new DefaultBackButtonDelegate(knot);
  }
}
