/*
 * Supplies DefaultPurchaseServiceCreditsAction to Dagger from two providers, one for the
 * DefaultPurchaseAction that collects PayPal data and starts the purchase, and one for
 * IokiService. get() resolves both, the action first, and newInstance passes them to the
 * constructor in that same order.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPurchaseServiceCreditsAction_Factory implements Factory<DefaultPurchaseServiceCreditsAction> {
  private final Provider<DefaultPurchaseAction> actionProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public DefaultPurchaseServiceCreditsAction_Factory(Provider<DefaultPurchaseAction> actionProvider, Provider<IokiService> iokiServiceProvider) {
    this.actionProvider = actionProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultPurchaseServiceCreditsAction get() {
    // Both providers are asked again on every call, so each new action gets whatever instances
    // their scoping gives.
    return newInstance(actionProvider.get(), iokiServiceProvider.get());
  }

  public static DefaultPurchaseServiceCreditsAction_Factory create(Provider<DefaultPurchaseAction> actionProvider, Provider<IokiService> iokiServiceProvider) {
    return new DefaultPurchaseServiceCreditsAction_Factory(actionProvider, iokiServiceProvider);
  }

  public static DefaultPurchaseServiceCreditsAction newInstance(DefaultPurchaseAction action, IokiService iokiService) {
    return new DefaultPurchaseServiceCreditsAction(action, iokiService);
  }
}
