/*
 * Dagger factory that builds DefaultRideStateTrackingDelegate from the knot its provider returns
 * on each get(). create() only wraps the provider, and newInstance() takes the knot directly.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultRideStateTrackingDelegate_Factory implements Factory<DefaultRideStateTrackingDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultRideStateTrackingDelegate_Factory(Provider<CompositeKnot<State>> knotProvider) {
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultRideStateTrackingDelegate get() {
    // The delegate derives its event streams from this knot's state, so the provider decides which
    // state they follow.
    return newInstance(knotProvider.get());
  }

  public static DefaultRideStateTrackingDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultRideStateTrackingDelegate_Factory(knotProvider);
  }

  public static DefaultRideStateTrackingDelegate newInstance(CompositeKnot<State> knot) {
    return new DefaultRideStateTrackingDelegate(knot);
  }
}
