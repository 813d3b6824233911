/*
 * Builds DefaultLoadInitialCreditDataAction instances for Dagger from three providers: the credit
 * package loader, the payment methods action and the payment method types action. get() resolves
 * each provider and hands the results to newInstance. create only wraps the providers.
 */
package com.dormeria.ui.screens.payment.credits.actions;

import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadInitialCreditDataAction_Factory implements Factory<DefaultLoadInitialCreditDataAction> {
  /**
   * Declared as the LoadCreditPackagesAction interface. LoadCreditPackagesAction.Binder maps that
   * interface to DefaultLoadCreditPackagesAction wherever that module is installed.
   */
  private final Provider<LoadCreditPackagesAction> loadCreditPackagesActionProvider;

  private final Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider;

  private final Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

  public DefaultLoadInitialCreditDataAction_Factory(
      Provider<LoadCreditPackagesAction> loadCreditPackagesActionProvider,
      Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider,
      Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider) {
    this.loadCreditPackagesActionProvider = loadCreditPackagesActionProvider;
    this.getPaymentMethodsActionProvider = getPaymentMethodsActionProvider;
    this.getPaymentMethodTypesActionProvider = getPaymentMethodTypesActionProvider;
  }

  @Override
  public DefaultLoadInitialCreditDataAction get() {
    // Calls every provider anew, so each get returns a new action. The argument order must match
    // the constructor: packages, then methods, then method types.
    return newInstance(loadCreditPackagesActionProvider.get(), getPaymentMethodsActionProvider.get(), getPaymentMethodTypesActionProvider.get());
  }

  public static DefaultLoadInitialCreditDataAction_Factory create(
      Provider<LoadCreditPackagesAction> loadCreditPackagesActionProvider,
      Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider,
      Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider) {
    return new DefaultLoadInitialCreditDataAction_Factory(loadCreditPackagesActionProvider, getPaymentMethodsActionProvider, getPaymentMethodTypesActionProvider);
  }

  public static DefaultLoadInitialCreditDataAction newInstance(
      LoadCreditPackagesAction loadCreditPackagesAction,
      GetPaymentMethodsAction getPaymentMethodsAction,
      GetPaymentMethodTypesAction getPaymentMethodTypesAction) {
    // Direct construction, usable where the three dependencies are already at hand.
    return new DefaultLoadInitialCreditDataAction(loadCreditPackagesAction, getPaymentMethodsAction, getPaymentMethodTypesAction);
  }
}
