/*
 * Lets Dagger build DefaultGetRecommendedMapViewportAction around a BootstrapRepository. The
 * repository is taken from its provider when get() runs, not when the factory is created. create
 * wraps a provider, and newInstance calls the constructor with a ready repository, so the action
 * can be made without a provider.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultGetRecommendedMapViewportAction_Factory implements Factory<DefaultGetRecommendedMapViewportAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public DefaultGetRecommendedMapViewportAction_Factory(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public DefaultGetRecommendedMapViewportAction get() {
    return newInstance(bootstrapRepositoryProvider.get());
  }

  public static DefaultGetRecommendedMapViewportAction_Factory create(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new DefaultGetRecommendedMapViewportAction_Factory(bootstrapRepositoryProvider);
  }

  public static DefaultGetRecommendedMapViewportAction newInstance(BootstrapRepository bootstrapRepository) {
    return new DefaultGetRecommendedMapViewportAction(bootstrapRepository);
  }
}
