/*
 * Dagger factory for the ride status screen's payment setup action. It keeps providers for the
 * three payment actions the constructor needs. On each get it reads one value from each provider
 * and passes them to newInstance, which builds an action that hands all of its work to ride
 * creation's payment setup. create wraps the given providers in a new factory.
 */
package com.dormeria.ui.screens.ride.status.actions;

import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadPaymentSetupAction_Factory implements Factory<DefaultLoadPaymentSetupAction> {
  /**
   * The fields hold providers rather than values, so each get asks its binding again; whether that
   * yields a fresh or a shared object depends on how that binding is scoped.
   */
  private final Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

  private final Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider;

  private final Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider;

  public DefaultLoadPaymentSetupAction_Factory(Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider, Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider, Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider) {
    this.getPaymentMethodTypesActionProvider = getPaymentMethodTypesActionProvider;
    this.getPaymentMethodsActionProvider = getPaymentMethodsActionProvider;
    this.findPreferredPaymentMethodActionProvider = findPreferredPaymentMethodActionProvider;
  }

  @Override
  public DefaultLoadPaymentSetupAction get() {
    // The arguments follow the constructor's order: method types, then methods, then the preferred
    // method. Each has its own type, so a swapped pair would not compile.
    return newInstance(getPaymentMethodTypesActionProvider.get(), getPaymentMethodsActionProvider.get(), findPreferredPaymentMethodActionProvider.get());
  }

  /**
   * Unlike the factories without dependencies, each call builds a new factory bound to the given
   * providers.
   */
  public static DefaultLoadPaymentSetupAction_Factory create(Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider, Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider, Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider) {
    return new DefaultLoadPaymentSetupAction_Factory(getPaymentMethodTypesActionProvider, getPaymentMethodsActionProvider, findPreferredPaymentMethodActionProvider);
  }

  public static DefaultLoadPaymentSetupAction newInstance(GetPaymentMethodTypesAction getPaymentMethodTypesAction, GetPaymentMethodsAction getPaymentMethodsAction, FindPreferredPaymentMethodAction findPreferredPaymentMethodAction) {
    return new DefaultLoadPaymentSetupAction(getPaymentMethodTypesAction, getPaymentMethodsAction, findPreferredPaymentMethodAction);
  }
}
