/*
 * Builds DefaultGetAppUrlAction from client info. get() reads the provider on every call and
 * passes the value to newInstance, so each call returns a new action. create only wraps a
 * provider, while newInstance takes the value directly and skips providers.
 */
package com.dormeria.feature.user.referrals.actions;

import com.dormeria.api.models.ApiClientInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetAppUrlAction_Factory implements Factory<DefaultGetAppUrlAction> {
  private final Provider<ApiClientInfo> clientInfoProvider;

  public DefaultGetAppUrlAction_Factory(Provider<ApiClientInfo> clientInfoProvider) {
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public DefaultGetAppUrlAction get() {
    return newInstance(clientInfoProvider.get());
  }

  public static DefaultGetAppUrlAction_Factory create(
      Provider<ApiClientInfo> clientInfoProvider) {
    return new DefaultGetAppUrlAction_Factory(clientInfoProvider);
  }

  public static DefaultGetAppUrlAction newInstance(ApiClientInfo clientInfo) {
    return new DefaultGetAppUrlAction(clientInfo);
  }
}
