/*
 * Builds DefaultSearchViewModel for dependency injection, holding one Provider per constructor
 * argument and asking each of them for a value on every get(). create() wraps six providers in a
 * factory, and newInstance() passes six ready values to the constructor, so both paths end in the
 * same constructor call.
 */
package com.dormeria.feature.ride.creation.search;

import com.dormeria.feature.ride.creation.search.delegates.FavoritesDelegate;
import com.dormeria.feature.ride.creation.search.delegates.SearchDelegate;
import com.dormeria.feature.ride.creation.search.delegates.SelectDelegate;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import java.util.Set;

import javax.inject.Provider;

/**
 * Every get() builds a new view model, which registers the primes and composes the knot.
 */
public final class DefaultSearchViewModel_Factory implements Factory<DefaultSearchViewModel> {
  /**
   * Asked once per get(); a provider that returns a new knot each time gives each view model its
   * own knot.
   */
  private final Provider<CompositeKnot<Searching>> knotProvider;

  /**
   * The registrars whose primes the view model adds before composing; an empty set registers none.
   */
  private final Provider<Set<PrimeRegistrar<Searching>>> primeRegistrarsProvider;

  private final Provider<EventQueue<TextRef>> errorEventsProvider;

  private final Provider<SearchDelegate> searchDelegateProvider;

  private final Provider<SelectDelegate> selectDelegateProvider;

  private final Provider<FavoritesDelegate> favoritesDelegateProvider;

  /**
   * Only stores the providers; nothing is requested until get() runs.
   */
  public DefaultSearchViewModel_Factory(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<Set<PrimeRegistrar<Searching>>> primeRegistrarsProvider,
      Provider<EventQueue<TextRef>> errorEventsProvider,
      Provider<SearchDelegate> searchDelegateProvider,
      Provider<SelectDelegate> selectDelegateProvider,
      Provider<FavoritesDelegate> favoritesDelegateProvider) {
    this.knotProvider = knotProvider;
    this.primeRegistrarsProvider = primeRegistrarsProvider;
    this.errorEventsProvider = errorEventsProvider;
    this.searchDelegateProvider = searchDelegateProvider;
    this.selectDelegateProvider = selectDelegateProvider;
    this.favoritesDelegateProvider = favoritesDelegateProvider;
  }

  @Override
  public DefaultSearchViewModel get() {
    // Values are requested in constructor order: knot, registrars, error queue, then the search,
    // select and favorites delegates. A provider that throws stops the view model from being
    // built.
    return newInstance(knotProvider.get(), primeRegistrarsProvider.get(), errorEventsProvider.get(), searchDelegateProvider.get(), selectDelegateProvider.get(), favoritesDelegateProvider.get());
  }

  public static DefaultSearchViewModel_Factory create(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<Set<PrimeRegistrar<Searching>>> primeRegistrarsProvider,
      Provider<EventQueue<TextRef>> errorEventsProvider,
      Provider<SearchDelegate> searchDelegateProvider,
      Provider<SelectDelegate> selectDelegateProvider,
      Provider<FavoritesDelegate> favoritesDelegateProvider) {
    return new DefaultSearchViewModel_Factory(knotProvider, primeRegistrarsProvider, errorEventsProvider, searchDelegateProvider, selectDelegateProvider, favoritesDelegateProvider);
  }

  /**
   * Takes values rather than providers, for callers that already hold every dependency.
   */
  public static DefaultSearchViewModel newInstance(CompositeKnot<Searching> knot,
      Set<PrimeRegistrar<Searching>> primeRegistrars,
      EventQueue<TextRef> errorEvents,
      SearchDelegate searchDelegate,
      SelectDelegate selectDelegate,
      FavoritesDelegate favoritesDelegate) {
    return new DefaultSearchViewModel(knot, primeRegistrars, errorEvents, searchDelegate, selectDelegate, favoritesDelegate);
  }
}
