/*
 * Dagger factory for DefaultEditNameViewModel. It holds providers of the profile-load and
 * profile-edit actions, and get() takes one instance from each and passes both to the constructor
 * through newInstance. create builds the factory from the two providers.
 */
package com.dormeria.ui.screens.account.editname;

import com.dormeria.domain.user.actions.EditUserProfileAction;
import com.dormeria.lib.user.actions.GetUserProfileAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DefaultEditNameViewModel. Nothing is cached between calls.
 */
public final class DefaultEditNameViewModel_Factory implements Factory<DefaultEditNameViewModel> {
  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  private final Provider<EditUserProfileAction> editUserProfileActionProvider;

  public DefaultEditNameViewModel_Factory(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<EditUserProfileAction> editUserProfileActionProvider) {
    this.getUserProfileActionProvider = getUserProfileActionProvider;
    this.editUserProfileActionProvider = editUserProfileActionProvider;
  }

  @Override
  public DefaultEditNameViewModel get() {
    // The providers are asked on every call, so whether two view models share an action depends on
    // how those providers are scoped.
    return newInstance(getUserProfileActionProvider.get(), editUserProfileActionProvider.get());
  }

  public static DefaultEditNameViewModel_Factory create(
      Provider<GetUserProfileAction> getUserProfileActionProvider,
      Provider<EditUserProfileAction> editUserProfileActionProvider) {
    return new DefaultEditNameViewModel_Factory(getUserProfileActionProvider, editUserProfileActionProvider);
  }

  /**
   * Takes the two actions directly, so the view model can be built without going through
   * providers.
   */
  public static DefaultEditNameViewModel newInstance(GetUserProfileAction getUserProfileAction,
      EditUserProfileAction editUserProfileAction) {
    return new DefaultEditNameViewModel(getUserProfileAction, editUserProfileAction);
  }
}
