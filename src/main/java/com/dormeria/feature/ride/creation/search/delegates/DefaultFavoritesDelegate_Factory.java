/*
 * Supplies DefaultFavoritesDelegate with a FavoritesRepository taken from its provider.
 */
package com.dormeria.feature.ride.creation.search.delegates;

import com.dormeria.feature.ride.creation.search.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultFavoritesDelegate_Factory implements Factory<DefaultFavoritesDelegate> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public DefaultFavoritesDelegate_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public DefaultFavoritesDelegate get() {
    // The repository is requested once per call, so the delegate's writes and its state stream use
    // that single instance.
    return newInstance(favoritesRepositoryProvider.get());
  }

  public static DefaultFavoritesDelegate_Factory create(Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Stores the provider only.
    return new DefaultFavoritesDelegate_Factory(favoritesRepositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already holds.
   */
  public static DefaultFavoritesDelegate newInstance(FavoritesRepository favoritesRepository) {
    return new DefaultFavoritesDelegate(favoritesRepository);
  }
}
