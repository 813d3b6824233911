/*
 * Builds DefaultLoadInitialTippingDataAction for dependency injection from two providers, the
 * selected product action and the payment setup loader. create() only stores them; get() resolves
 * both in constructor order and passes them to newInstance, which calls the constructor.
 */
package com.dormeria.ui.screens.ride.status.tipping.actions;

import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadInitialTippingDataAction_Factory implements Factory<DefaultLoadInitialTippingDataAction> {
  private final Provider<GetSelectedProductAction> getSelectedProductActionProvider;

  private final Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider;

  /**
   * The providers are stored as given, without being resolved.
   */
  public DefaultLoadInitialTippingDataAction_Factory(Provider<GetSelectedProductAction> getSelectedProductActionProvider, Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider) {
    this.getSelectedProductActionProvider = getSelectedProductActionProvider;
    this.loadPaymentSetupActionProvider = loadPaymentSetupActionProvider;
  }

  @Override
  public DefaultLoadInitialTippingDataAction get() {
    // Each call resolves both providers again and returns a new action; this factory caches
    // nothing.
    return newInstance(getSelectedProductActionProvider.get(), loadPaymentSetupActionProvider.get());
  }

  public static DefaultLoadInitialTippingDataAction_Factory create(Provider<GetSelectedProductAction> getSelectedProductActionProvider, Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider) {
    return new DefaultLoadInitialTippingDataAction_Factory(getSelectedProductActionProvider, loadPaymentSetupActionProvider);
  }

  /**
   * For callers that already hold both dependencies; the arguments must follow the constructor's
   * order.
   */
  public static DefaultLoadInitialTippingDataAction newInstance(GetSelectedProductAction getSelectedProductAction, LoadPaymentSetupAction loadPaymentSetupAction) {
    return new DefaultLoadInitialTippingDataAction(getSelectedProductAction, loadPaymentSetupAction);
  }
}
