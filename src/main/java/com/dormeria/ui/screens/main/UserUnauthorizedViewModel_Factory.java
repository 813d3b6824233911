/*
 * Dagger factory for UserUnauthorizedViewModel: create only wraps the provider, and each get()
 * resolves the LoginScreenTrigger provider and builds a new view model through newInstance.
 */
package com.dormeria.ui.screens.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUnauthorizedViewModel_Factory implements Factory<UserUnauthorizedViewModel> {
  /**
   * Kept unresolved until get(), so the trigger is looked up for each view model built.
   */
  private final Provider<LoginScreenTrigger> loginScreenTriggerProvider;

  public UserUnauthorizedViewModel_Factory(Provider<LoginScreenTrigger> loginScreenTriggerProvider) {
    this.loginScreenTriggerProvider = loginScreenTriggerProvider;
  }

  @Override
  public UserUnauthorizedViewModel get() {
    return newInstance(loginScreenTriggerProvider.get());
  }

  public static UserUnauthorizedViewModel_Factory create(Provider<LoginScreenTrigger> loginScreenTriggerProvider) {
    return new UserUnauthorizedViewModel_Factory(loginScreenTriggerProvider);
  }

  public static UserUnauthorizedViewModel newInstance(LoginScreenTrigger loginScreenTrigger) {
    return new UserUnauthorizedViewModel(loginScreenTrigger);
  }
}
