/*
 * Lets Dagger build DefaultCancelRideAction. get() asks the provider for an IokiService at call
 * time and hands it to newInstance, and create wraps a provider into a factory. newInstance is the
 * only place that calls the constructor, so a new constructor parameter must be added there and as
 * a provider field.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action around the service the provider gives.
 */
public final class DefaultCancelRideAction_Factory implements Factory<DefaultCancelRideAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultCancelRideAction_Factory(Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultCancelRideAction get() {
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultCancelRideAction_Factory create(Provider<IokiService> iokiServiceProvider) {
    return new DefaultCancelRideAction_Factory(iokiServiceProvider);
  }

  public static DefaultCancelRideAction newInstance(IokiService iokiService) {
    return new DefaultCancelRideAction(iokiService);
  }
}
