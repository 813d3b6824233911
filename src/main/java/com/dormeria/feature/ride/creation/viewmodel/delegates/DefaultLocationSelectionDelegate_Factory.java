/*
 * Dagger factory for DefaultLocationSelectionDelegate. create() stores two providers. get() asks
 * each provider for a value, knot first, and passes both to newInstance(), which calls the
 * constructor directly. The factory holds only the providers, never a delegate, so the value each
 * provider returns on a call is what the new delegate receives.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction;
import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultLocationSelectionDelegate_Factory implements Factory<DefaultLocationSelectionDelegate> {
  /**
   * Read on every get(), before the area action provider, since newInstance() takes the knot as
   * its first argument.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * Also read on every get(). The two providers are independent of each other, so any pairing
   * between their values is decided by the providers themselves.
   */
  private final Provider<AreaContainsPointAction> areaContainsPointActionProvider;

  public DefaultLocationSelectionDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider) {
    this.knotProvider = knotProvider;
    this.areaContainsPointActionProvider = areaContainsPointActionProvider;
  }

  @Override
  public DefaultLocationSelectionDelegate get() {
    return newInstance(knotProvider.get(), areaContainsPointActionProvider.get());
  }

  public static DefaultLocationSelectionDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider) {
    return new DefaultLocationSelectionDelegate_Factory(knotProvider, areaContainsPointActionProvider);
  }

  public static DefaultLocationSelectionDelegate newInstance(CompositeKnot<State> knot,
      AreaContainsPointAction areaContainsPointAction) {
    return new DefaultLocationSelectionDelegate(knot, areaContainsPointAction);
  }
}
