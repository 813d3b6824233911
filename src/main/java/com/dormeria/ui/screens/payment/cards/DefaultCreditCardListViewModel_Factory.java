/*
 * Builds a DefaultCreditCardListViewModel from three inputs: CreditCardListActions (the same type
 * that the CreditCardListModule factory produces), a payment-method formatting action, and an
 * action that yields the add-payment-method screen. get() resolves the three Providers left to
 * right and passes the results to newInstance(), the only call to the view model's constructor.
 * Nothing is cached, so each get() gives a new view model.
 */
package com.dormeria.ui.screens.payment.cards;

import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreditCardListViewModel_Factory implements Factory<DefaultCreditCardListViewModel> {
  private final Provider<CreditCardListActions> actionsProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider;

  public DefaultCreditCardListViewModel_Factory(Provider<CreditCardListActions> actionsProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider) {
    this.actionsProvider = actionsProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.getAddPaymentMethodScreenActionProvider = getAddPaymentMethodScreenActionProvider;
  }

  @Override
  public DefaultCreditCardListViewModel get() {
    // All three dependencies are fetched on every call, so two view models built by one factory
    // share an instance only if the underlying bindings return the same object.
    return newInstance(actionsProvider.get(), formatPaymentMethodActionProvider.get(), getAddPaymentMethodScreenActionProvider.get());
  }

  public static DefaultCreditCardListViewModel_Factory create(
      Provider<CreditCardListActions> actionsProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider) {
    return new DefaultCreditCardListViewModel_Factory(actionsProvider, formatPaymentMethodActionProvider, getAddPaymentMethodScreenActionProvider);
  }

  public static DefaultCreditCardListViewModel newInstance(CreditCardListActions actions,
      FormatPaymentMethodAction formatPaymentMethodAction,
      GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction) {
    return new DefaultCreditCardListViewModel(actions, formatPaymentMethodAction, getAddPaymentMethodScreenAction);
  }
}
