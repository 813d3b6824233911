/*
 * Builds DefaultBaseHelpViewModel objects for injection from a BaseHelpAction provider. get
 * resolves the provider and hands the action to newInstance, which calls the constructor.
 */
package com.dormeria.feature.help.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBaseHelpViewModel_Factory implements Factory<DefaultBaseHelpViewModel> {
  private final Provider<BaseHelpAction> actionProvider;

  public DefaultBaseHelpViewModel_Factory(Provider<BaseHelpAction> actionProvider) {
    this.actionProvider = actionProvider;
  }

  @Override
  public DefaultBaseHelpViewModel get() {
    // Each call resolves the action again and creates a new view model.
    return newInstance(actionProvider.get());
  }

  public static DefaultBaseHelpViewModel_Factory create(Provider<BaseHelpAction> actionProvider) {
    return new DefaultBaseHelpViewModel_Factory(actionProvider);
  }

  public static DefaultBaseHelpViewModel newInstance(BaseHelpAction action) {
    return new DefaultBaseHelpViewModel(action);
  }
}
