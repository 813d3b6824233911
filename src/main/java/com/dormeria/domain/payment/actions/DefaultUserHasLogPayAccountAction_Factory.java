/*
 * Builds DefaultUserHasLogPayAccountAction objects for injection from a single
 * GetUserProfileAction provider. It does this either lazily through create and get, or directly
 * through newInstance.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.lib.user.actions.GetUserProfileAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserHasLogPayAccountAction_Factory implements Factory<DefaultUserHasLogPayAccountAction> {
  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  public DefaultUserHasLogPayAccountAction_Factory(
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    this.getUserProfileActionProvider = getUserProfileActionProvider;
  }

  @Override
  public DefaultUserHasLogPayAccountAction get() {
    // Resolves the provider on each call and returns a new action. No instance is kept here.
    return newInstance(getUserProfileActionProvider.get());
  }

  public static DefaultUserHasLogPayAccountAction_Factory create(
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    return new DefaultUserHasLogPayAccountAction_Factory(getUserProfileActionProvider);
  }

  public static DefaultUserHasLogPayAccountAction newInstance(
      GetUserProfileAction getUserProfileAction) {
    return new DefaultUserHasLogPayAccountAction(getUserProfileAction);
  }
}
