/*
 * Supplies DefaultPurchaseTipAction to Dagger. Unlike the service credits factory, it asks for the
 * PurchaseAction interface rather than DefaultPurchaseAction, so whichever binding the graph holds
 * for PurchaseAction is used. get() resolves IokiService first, then PurchaseAction, and passes
 * both to the constructor.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPurchaseTipAction_Factory implements Factory<DefaultPurchaseTipAction> {
  private final Provider<IokiService> iokiServiceProvider;

  /**
   * Resolved through the PurchaseAction binding, such as the one in PurchaseAction.Binder.
   */
  private final Provider<PurchaseAction> purchaseActionProvider;

  public DefaultPurchaseTipAction_Factory(Provider<IokiService> iokiServiceProvider, Provider<PurchaseAction> purchaseActionProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
    this.purchaseActionProvider = purchaseActionProvider;
  }

  @Override
  public DefaultPurchaseTipAction get() {
    return newInstance(iokiServiceProvider.get(), purchaseActionProvider.get());
  }

  public static DefaultPurchaseTipAction_Factory create(Provider<IokiService> iokiServiceProvider, Provider<PurchaseAction> purchaseActionProvider) {
    return new DefaultPurchaseTipAction_Factory(iokiServiceProvider, purchaseActionProvider);
  }

  public static DefaultPurchaseTipAction newInstance(IokiService iokiService, PurchaseAction purchaseAction) {
    return new DefaultPurchaseTipAction(iokiService, purchaseAction);
  }
}
