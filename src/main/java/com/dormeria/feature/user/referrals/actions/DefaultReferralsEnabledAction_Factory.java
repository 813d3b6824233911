/*
 * Builds DefaultReferralsEnabledAction from an ApiProvider. get() reads the provider on every call
 * and passes the value to newInstance, so each call returns a new action. create only wraps a
 * provider, while newInstance takes the value directly and skips providers.
 */
package com.dormeria.feature.user.referrals.actions;

import com.dormeria.api.models.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReferralsEnabledAction_Factory implements Factory<DefaultReferralsEnabledAction> {
  private final Provider<ApiProvider> providerProvider;

  public DefaultReferralsEnabledAction_Factory(Provider<ApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultReferralsEnabledAction get() {
    return newInstance(providerProvider.get());
  }

  public static DefaultReferralsEnabledAction_Factory create(
      Provider<ApiProvider> providerProvider) {
    return new DefaultReferralsEnabledAction_Factory(providerProvider);
  }

  public static DefaultReferralsEnabledAction newInstance(ApiProvider provider) {
    return new DefaultReferralsEnabledAction(provider);
  }
}
