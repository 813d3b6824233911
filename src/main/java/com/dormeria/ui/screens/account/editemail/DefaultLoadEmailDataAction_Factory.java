/*
 * Supplies DefaultLoadEmailDataAction instances, each pairing a GetUserProfileAction with an
 * ApiProvider. get() pulls both values from providers, while newInstance() takes values that are
 * already resolved and only calls the constructor.
 */
package com.dormeria.ui.screens.account.editemail;

import com.dormeria.api.models.ApiProvider;
import com.dormeria.lib.user.actions.GetUserProfileAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadEmailDataAction_Factory
    implements Factory<DefaultLoadEmailDataAction> {
  private final Provider<GetUserProfileAction> getUserProfileActionProvider;
  private final Provider<ApiProvider> providerProvider;

  public DefaultLoadEmailDataAction_Factory(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<ApiProvider> providerProvider) {
    this.getUserProfileActionProvider = getUserProfileActionProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultLoadEmailDataAction get() {
    // The profile action is resolved before the API provider, and both are fetched again on every
    // call. Whether instances repeat across calls depends only on the supplied providers.
    return newInstance(getUserProfileActionProvider.get(), providerProvider.get());
  }

  public static DefaultLoadEmailDataAction_Factory create(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<ApiProvider> providerProvider) {
    return new DefaultLoadEmailDataAction_Factory(getUserProfileActionProvider, providerProvider);
  }

  public static DefaultLoadEmailDataAction newInstance(
      GetUserProfileAction getUserProfileAction, ApiProvider provider) {
    return new DefaultLoadEmailDataAction(getUserProfileAction, provider);
  }
}
