/*
 * Supplies ManageAccountViewModel instances from two action providers. On each call, get()
 * resolves the user-data action and then the delete-and-logout action and passes both to
 * newInstance(), which only calls the constructor with the resolved values.
 */
package com.dormeria.ui.screens.account.manage;

import com.dormeria.ui.screens.account.manage.actions.DeleteAndLogoutUserAction;
import com.dormeria.ui.screens.account.manage.actions.GetUserDataAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageAccountViewModel_Factory implements Factory<ManageAccountViewModel> {
  private final Provider<GetUserDataAction> getUserDataActionProvider;
  private final Provider<DeleteAndLogoutUserAction> deleteAndLogoutUserActionProvider;

  public ManageAccountViewModel_Factory(
      Provider<GetUserDataAction> getUserDataActionProvider,
      Provider<DeleteAndLogoutUserAction> deleteAndLogoutUserActionProvider) {
    this.getUserDataActionProvider = getUserDataActionProvider;
    this.deleteAndLogoutUserActionProvider = deleteAndLogoutUserActionProvider;
  }

  @Override
  public ManageAccountViewModel get() {
    return newInstance(
        getUserDataActionProvider.get(), deleteAndLogoutUserActionProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing until get() is called, so a failing provider
   * shows up there, not here.
   */
  public static ManageAccountViewModel_Factory create(
      Provider<GetUserDataAction> getUserDataActionProvider,
      Provider<DeleteAndLogoutUserAction> deleteAndLogoutUserActionProvider) {
    return new ManageAccountViewModel_Factory(
        getUserDataActionProvider, deleteAndLogoutUserActionProvider);
  }

  public static ManageAccountViewModel newInstance(
      GetUserDataAction getUserDataAction,
      DeleteAndLogoutUserAction deleteAndLogoutUserAction) {
    return new ManageAccountViewModel(getUserDataAction, deleteAndLogoutUserAction);
  }
}
