/*
 * Lets Dagger build DefaultCreateRideAction from an IokiService that is taken from its provider on
 * each get(). create wraps the provider, and newInstance calls the constructor directly with a
 * ready service.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultCreateRideAction_Factory implements Factory<DefaultCreateRideAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultCreateRideAction_Factory(Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultCreateRideAction get() {
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultCreateRideAction_Factory create(Provider<IokiService> iokiServiceProvider) {
    return new DefaultCreateRideAction_Factory(iokiServiceProvider);
  }

  public static DefaultCreateRideAction newInstance(IokiService iokiService) {
    return new DefaultCreateRideAction(iokiService);
  }
}
