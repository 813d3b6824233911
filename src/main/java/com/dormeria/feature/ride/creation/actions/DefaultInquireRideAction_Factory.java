/*
 * Lets Dagger build DefaultInquireRideAction from an IokiService that is taken from its provider
 * on each get(). create wraps the provider, and newInstance calls the constructor with a ready
 * service.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultInquireRideAction_Factory implements Factory<DefaultInquireRideAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultInquireRideAction_Factory(Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultInquireRideAction get() {
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultInquireRideAction_Factory create(Provider<IokiService> iokiServiceProvider) {
    return new DefaultInquireRideAction_Factory(iokiServiceProvider);
  }

  public static DefaultInquireRideAction newInstance(IokiService iokiService) {
    return new DefaultInquireRideAction(iokiService);
  }
}
