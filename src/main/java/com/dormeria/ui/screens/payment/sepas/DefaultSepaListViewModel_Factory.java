/*
 * Creates DefaultSepaListViewModel objects from a SepaListActions provider and a
 * GetAddPaymentMethodScreenAction provider, resolving both only when get() is called.
 */
package com.dormeria.ui.screens.payment.sepas;

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSepaListViewModel_Factory implements Factory<DefaultSepaListViewModel> {
  /**
   * Typed to SepaListActions rather than a concrete class, so the view model receives whatever
   * implementation the graph binds for that type.
   */
  private final Provider<SepaListActions> actionsProvider;

  private final Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider;

  public DefaultSepaListViewModel_Factory(
      Provider<SepaListActions> actionsProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider) {
    this.actionsProvider = actionsProvider;
    this.getAddPaymentMethodScreenActionProvider = getAddPaymentMethodScreenActionProvider;
  }

  @Override
  public DefaultSepaListViewModel get() {
    // Queries both providers on every call, actions first, and each call yields a new view model.
    return newInstance(actionsProvider.get(), getAddPaymentMethodScreenActionProvider.get());
  }

  public static DefaultSepaListViewModel_Factory create(
      Provider<SepaListActions> actionsProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider) {
    return new DefaultSepaListViewModel_Factory(actionsProvider, getAddPaymentMethodScreenActionProvider);
  }

  public static DefaultSepaListViewModel newInstance(SepaListActions actions,
      GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction) {
    // Direct construction path for callers that already hold both dependencies.
    return new DefaultSepaListViewModel(actions, getAddPaymentMethodScreenAction);
  }
}
