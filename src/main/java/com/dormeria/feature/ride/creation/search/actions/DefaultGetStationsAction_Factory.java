/*
 * Supplies DefaultGetStationsAction with a bootstrap repository and a product id, both taken from
 * providers.
 */
package com.dormeria.feature.ride.creation.search.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultGetStationsAction_Factory implements Factory<DefaultGetStationsAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<String> productIdProvider;

  public DefaultGetStationsAction_Factory(Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<String> productIdProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.productIdProvider = productIdProvider;
  }

  @Override
  public DefaultGetStationsAction get() {
    // Both providers are asked on every call, so each action holds whatever repository and id they
    // returned at that moment.
    return newInstance(bootstrapRepositoryProvider.get(), productIdProvider.get());
  }

  public static DefaultGetStationsAction_Factory create(Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<String> productIdProvider) {
    // Only wraps the providers; nothing is requested yet.
    return new DefaultGetStationsAction_Factory(bootstrapRepositoryProvider, productIdProvider);
  }

  public static DefaultGetStationsAction newInstance(BootstrapRepository bootstrapRepository,
      String productId) {
    // Direct construction for callers that already hold the repository and the id.
    return new DefaultGetStationsAction(bootstrapRepository, productId);
  }
}
