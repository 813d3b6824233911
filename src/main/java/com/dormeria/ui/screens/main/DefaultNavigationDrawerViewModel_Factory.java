/*
 * Dagger Factory for DefaultNavigationDrawerViewModel that holds one Provider per constructor
 * argument. get reads every Provider again and hands the five values to newInstance, so each call
 * yields a new view model built from whatever the providers return at that moment. create and the
 * constructor only store the Providers.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.user.actions.LogoutUserAction;
import com.dormeria.ui.screens.main.actions.GetLogoForProductAction;
import com.dormeria.ui.screens.main.actions.LoadNavigationDrawerInitialDataAction;
import se.gustavkarlsson.koptional.Optional;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultNavigationDrawerViewModel_Factory implements Factory<DefaultNavigationDrawerViewModel> {
  private final Provider<LogoutUserAction> logoutUserActionProvider;

  private final Provider<LoadNavigationDrawerInitialDataAction> loadNavigationDrawerInitialDataActionProvider;

  private final Provider<GetLogoForProductAction> getLogoForProductActionProvider;

  /**
   * Supplies the drawer's environment text, which is passed unchanged to the view model's
   * environmentText.
   */
  private final Provider<Optional<String>> environmentTextProvider;

  private final Provider<SaveSelectedProductAction> saveSelectedProductActionProvider;

  /**
   * Stores the Providers without calling them, so nothing is resolved until get.
   */
  public DefaultNavigationDrawerViewModel_Factory(Provider<LogoutUserAction> logoutUserActionProvider, Provider<LoadNavigationDrawerInitialDataAction> loadNavigationDrawerInitialDataActionProvider, Provider<GetLogoForProductAction> getLogoForProductActionProvider, Provider<Optional<String>> environmentTextProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    this.logoutUserActionProvider = logoutUserActionProvider;
    this.loadNavigationDrawerInitialDataActionProvider = loadNavigationDrawerInitialDataActionProvider;
    this.getLogoForProductActionProvider = getLogoForProductActionProvider;
    this.environmentTextProvider = environmentTextProvider;
    this.saveSelectedProductActionProvider = saveSelectedProductActionProvider;
  }

  @Override
  public DefaultNavigationDrawerViewModel get() {
    // Arguments are passed in the view model's constructor order: logout, initial data, logo,
    // environment text and product saving.
    return newInstance(logoutUserActionProvider.get(), loadNavigationDrawerInitialDataActionProvider.get(), getLogoForProductActionProvider.get(), environmentTextProvider.get(), saveSelectedProductActionProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static DefaultNavigationDrawerViewModel_Factory create(Provider<LogoutUserAction> logoutUserActionProvider, Provider<LoadNavigationDrawerInitialDataAction> loadNavigationDrawerInitialDataActionProvider, Provider<GetLogoForProductAction> getLogoForProductActionProvider, Provider<Optional<String>> environmentTextProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    return new DefaultNavigationDrawerViewModel_Factory(logoutUserActionProvider, loadNavigationDrawerInitialDataActionProvider, getLogoForProductActionProvider, environmentTextProvider, saveSelectedProductActionProvider);
  }

  /**
   * Builds the view model straight from values, with no Providers involved.
   */
  public static DefaultNavigationDrawerViewModel newInstance(LogoutUserAction logoutUserAction, LoadNavigationDrawerInitialDataAction loadNavigationDrawerInitialDataAction, GetLogoForProductAction getLogoForProductAction, Optional<String> environmentText, SaveSelectedProductAction saveSelectedProductAction) {
    return new DefaultNavigationDrawerViewModel(logoutUserAction, loadNavigationDrawerInitialDataAction, getLogoForProductAction, environmentText, saveSelectedProductAction);
  }
}
