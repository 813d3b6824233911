/*
 * Creates a new DefaultGetUserProfileAction on each get(), passing the IokiService its provider
 * returns at that moment. newInstance does the same for a service already at hand.
 */
package com.dormeria.lib.user.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetUserProfileAction_Factory implements Factory<DefaultGetUserProfileAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultGetUserProfileAction_Factory(Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultGetUserProfileAction get() {
    // Nothing is cached: every call constructs a new action.
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultGetUserProfileAction_Factory create(Provider<IokiService> iokiServiceProvider) {
    return new DefaultGetUserProfileAction_Factory(iokiServiceProvider);
  }

  public static DefaultGetUserProfileAction newInstance(IokiService iokiService) {
    return new DefaultGetUserProfileAction(iokiService);
  }
}
