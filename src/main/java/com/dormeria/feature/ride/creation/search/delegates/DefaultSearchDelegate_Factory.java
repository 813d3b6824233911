/*
 * Supplies DefaultSearchDelegate with a knot, the place search action and a scheduler, each taken
 * from its own provider. get() asks all three, while create() and newInstance() only build the
 * factory or the delegate from what they are given.
 */
package com.dormeria.feature.ride.creation.search.delegates;

import com.dormeria.feature.ride.creation.search.Searching;
import com.dormeria.feature.ride.creation.search.actions.SearchPlacesAction;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultSearchDelegate_Factory implements Factory<DefaultSearchDelegate> {
  private final Provider<CompositeKnot<Searching>> knotProvider;

  private final Provider<SearchPlacesAction> searchPlacesActionProvider;

  /**
   * The scheduler the delegate uses to time the pause before a search.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  public DefaultSearchDelegate_Factory(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<SearchPlacesAction> searchPlacesActionProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    this.knotProvider = knotProvider;
    this.searchPlacesActionProvider = searchPlacesActionProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public DefaultSearchDelegate get() {
    // The knot obtained here is the one the delegate reads query text from and sends query changes
    // to.
    return newInstance(knotProvider.get(), searchPlacesActionProvider.get(), computationSchedulerProvider.get());
  }

  public static DefaultSearchDelegate_Factory create(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<SearchPlacesAction> searchPlacesActionProvider,
      Provider<Scheduler> computationSchedulerProvider) {
    // Stores the providers without requesting anything.
    return new DefaultSearchDelegate_Factory(knotProvider, searchPlacesActionProvider, computationSchedulerProvider);
  }

  public static DefaultSearchDelegate newInstance(CompositeKnot<Searching> knot,
      SearchPlacesAction searchPlacesAction,
      Scheduler computationScheduler) {
    // Direct construction from ready values, bypassing the providers.
    return new DefaultSearchDelegate(knot, searchPlacesAction, computationScheduler);
  }
}
