/*
 * Builds DefaultTippingDialogViewModel for dependency injection from four providers: the money and
 * payment method formatters, the initial tipping data loader and the tip purchase. TippingModule
 * binds the loader to DefaultLoadInitialTippingDataAction and puts this view model in the
 * ViewModel map under the TippingDialogViewModel key.
 */
package com.dormeria.ui.screens.ride.status.tipping;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.PurchaseTipAction;
import com.dormeria.ui.screens.ride.status.tipping.actions.LoadInitialTippingDataAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTippingDialogViewModel_Factory implements Factory<DefaultTippingDialogViewModel> {
  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<LoadInitialTippingDataAction> loadInitialTippingDataActionProvider;

  private final Provider<PurchaseTipAction> purchaseTipActionProvider;

  /**
   * create() leads here and only stores the providers, so nothing is resolved before get().
   */
  public DefaultTippingDialogViewModel_Factory(Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider, Provider<LoadInitialTippingDataAction> loadInitialTippingDataActionProvider, Provider<PurchaseTipAction> purchaseTipActionProvider) {
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.loadInitialTippingDataActionProvider = loadInitialTippingDataActionProvider;
    this.purchaseTipActionProvider = purchaseTipActionProvider;
  }

  @Override
  public DefaultTippingDialogViewModel get() {
    // Each call resolves all four providers in constructor order and returns a new view model, so
    // any sharing of one instance happens outside this factory.
    return newInstance(formatMoneyActionProvider.get(), formatPaymentMethodActionProvider.get(), loadInitialTippingDataActionProvider.get(), purchaseTipActionProvider.get());
  }

  public static DefaultTippingDialogViewModel_Factory create(Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider, Provider<LoadInitialTippingDataAction> loadInitialTippingDataActionProvider, Provider<PurchaseTipAction> purchaseTipActionProvider) {
    return new DefaultTippingDialogViewModel_Factory(formatMoneyActionProvider, formatPaymentMethodActionProvider, loadInitialTippingDataActionProvider, purchaseTipActionProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly; the
   * arguments follow the constructor's order.
   */
  public static DefaultTippingDialogViewModel newInstance(FormatMoneyAction formatMoneyAction, FormatPaymentMethodAction formatPaymentMethodAction, LoadInitialTippingDataAction loadInitialTippingDataAction, PurchaseTipAction purchaseTipAction) {
    return new DefaultTippingDialogViewModel(formatMoneyAction, formatPaymentMethodAction, loadInitialTippingDataAction, purchaseTipAction);
  }
}
