/*
 * Dagger factory for DefaultMapDelegate, whose only input is the CompositeKnot<State>. get() takes
 * one knot from the provider and hands it to newInstance(), which runs the @Inject constructor.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultMapDelegate_Factory implements Factory<DefaultMapDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultMapDelegate_Factory(Provider<CompositeKnot<State>> knotProvider) {
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultMapDelegate get() {
    // The reducers of the new delegate exist on the knot only after registerPrime() is called with
    // it. Nothing here makes that call.
    return newInstance(knotProvider.get());
  }

  public static DefaultMapDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultMapDelegate_Factory(knotProvider);
  }

  public static DefaultMapDelegate newInstance(CompositeKnot<State> knot) {
    return new DefaultMapDelegate(knot);
  }
}
