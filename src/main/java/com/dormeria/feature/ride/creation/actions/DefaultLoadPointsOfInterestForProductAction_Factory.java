/*
 * Builds DefaultLoadPointsOfInterestForProductAction objects for Dagger from a Provider of
 * IokiService. get() resolves the provider and passes the service to newInstance, which calls the
 * constructor, and create wraps a provider in a new factory.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadPointsOfInterestForProductAction_Factory implements Factory<DefaultLoadPointsOfInterestForProductAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultLoadPointsOfInterestForProductAction_Factory(
      Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultLoadPointsOfInterestForProductAction get() {
    // The provider is resolved on each call, so every get() returns a new action rather than a
    // cached one.
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultLoadPointsOfInterestForProductAction_Factory create(
      Provider<IokiService> iokiServiceProvider) {
    return new DefaultLoadPointsOfInterestForProductAction_Factory(iokiServiceProvider);
  }

  public static DefaultLoadPointsOfInterestForProductAction newInstance(
      IokiService iokiService) {
    return new DefaultLoadPointsOfInterestForProductAction(iokiService);
  }
}
