/*
 * Dagger factory that builds DefaultUserLocationDelegate from a knot and a location action. On
 * each get() it reads both providers and passes their values to newInstance(). create() only wraps
 * the providers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.location.actions.GetUserLocationAction;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultUserLocationDelegate_Factory implements Factory<DefaultUserLocationDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<GetUserLocationAction> getUserLocationActionProvider;

  public DefaultUserLocationDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<GetUserLocationAction> getUserLocationActionProvider) {
    this.knotProvider = knotProvider;
    this.getUserLocationActionProvider = getUserLocationActionProvider;
  }

  @Override
  public DefaultUserLocationDelegate get() {
    // The delegate's userLocation stream follows the state of the knot returned here, and its
    // prime reads locations from the action returned here.
    return newInstance(knotProvider.get(), getUserLocationActionProvider.get());
  }

  public static DefaultUserLocationDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<GetUserLocationAction> getUserLocationActionProvider) {
    return new DefaultUserLocationDelegate_Factory(knotProvider, getUserLocationActionProvider);
  }

  /**
   * Builds the delegate directly from a knot and an action.
   */
  public static DefaultUserLocationDelegate newInstance(CompositeKnot<State> knot,
      GetUserLocationAction getUserLocationAction) {
    return new DefaultUserLocationDelegate(knot, getUserLocationAction);
  }
}
