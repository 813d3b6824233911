/*
 * Builds DefaultGetReferralDataAction from a user-profile action and an ApiProvider. get() reads
 * both providers on every call and passes the values to newInstance, so each call returns a new
 * action with whatever the providers supply at that moment. create only wraps the two providers,
 * while newInstance takes finished values and skips providers.
 */
package com.dormeria.feature.user.referrals.actions;

import com.dormeria.api.models.ApiProvider;
import com.dormeria.lib.user.actions.GetUserProfileAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetReferralDataAction_Factory implements Factory<DefaultGetReferralDataAction> {
  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  private final Provider<ApiProvider> providerProvider;

  public DefaultGetReferralDataAction_Factory(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<ApiProvider> providerProvider) {
    this.getUserProfileActionProvider = getUserProfileActionProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultGetReferralDataAction get() {
    // The providers are read in argument order, user-profile action first, so any side effects of
    // the first provider happen before the second is read.
    return newInstance(getUserProfileActionProvider.get(), providerProvider.get());
  }

  public static DefaultGetReferralDataAction_Factory create(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<ApiProvider> providerProvider) {
    return new DefaultGetReferralDataAction_Factory(getUserProfileActionProvider, providerProvider);
  }

  /**
   * Takes ready values, so code that already holds a profile action and provider can build the
   * action without wrapping them.
   */
  public static DefaultGetReferralDataAction newInstance(
      GetUserProfileAction getUserProfileAction, ApiProvider provider) {
    return new DefaultGetReferralDataAction(getUserProfileAction, provider);
  }
}
