/*
 * Supplies DefaultSearchPlacesAction with its three dependencies, each taken from its own
 * provider.
 */
package com.dormeria.feature.ride.creation.search.actions;

import com.dormeria.lib.places.Places;
import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultSearchPlacesAction_Factory implements Factory<DefaultSearchPlacesAction> {
  /**
   * Like the other two providers, read only inside get().
   */
  private final Provider<Places> placesProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<String> productIdProvider;

  public DefaultSearchPlacesAction_Factory(Provider<Places> placesProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<String> productIdProvider) {
    this.placesProvider = placesProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.productIdProvider = productIdProvider;
  }

  @Override
  public DefaultSearchPlacesAction get() {
    // Requests follow the constructor order: Places, bootstrap repository, then product id. A
    // provider that throws leaves no action built.
    return newInstance(placesProvider.get(), bootstrapRepositoryProvider.get(), productIdProvider.get());
  }

  public static DefaultSearchPlacesAction_Factory create(Provider<Places> placesProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<String> productIdProvider) {
    // Only stores the providers; no dependency is requested until get().
    return new DefaultSearchPlacesAction_Factory(placesProvider, bootstrapRepositoryProvider, productIdProvider);
  }

  public static DefaultSearchPlacesAction newInstance(Places places,
      BootstrapRepository bootstrapRepository,
      String productId) {
    // For callers that hold ready values, this skips the providers entirely.
    return new DefaultSearchPlacesAction(places, bootstrapRepository, productId);
  }
}
