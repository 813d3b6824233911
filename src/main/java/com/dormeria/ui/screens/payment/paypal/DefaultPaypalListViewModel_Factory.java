/*
 * Supplies DefaultPaypalListViewModel instances from three action providers. get() resolves each
 * provider at call time and passes the results to newInstance, which calls the view model
 * constructor. The static create() and newInstance() let callers build the factory, or a view
 * model directly, without using the constructor.
 */
package com.dormeria.ui.screens.payment.paypal;

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction;
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPaypalListViewModel_Factory implements Factory<DefaultPaypalListViewModel> {
  /**
   * Providers are stored unresolved, so constructing the factory triggers no dependency lookups;
   * those happen only in get().
   */
  private final Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider;

  private final Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider;

  private final Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider;

  public DefaultPaypalListViewModel_Factory(
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider) {
    this.removePaymentMethodActionProvider = removePaymentMethodActionProvider;
    this.getAddPaymentMethodScreenActionProvider = getAddPaymentMethodScreenActionProvider;
    this.streamPaymentMethodsActionProvider = streamPaymentMethodsActionProvider;
  }

  @Override
  public DefaultPaypalListViewModel get() {
    // Returns a new view model on every call, reading the providers in the order remove,
    // add-screen, stream, which is also the constructor's parameter order.
    return newInstance(removePaymentMethodActionProvider.get(), getAddPaymentMethodScreenActionProvider.get(), streamPaymentMethodsActionProvider.get());
  }

  public static DefaultPaypalListViewModel_Factory create(
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider) {
    return new DefaultPaypalListViewModel_Factory(removePaymentMethodActionProvider, getAddPaymentMethodScreenActionProvider, streamPaymentMethodsActionProvider);
  }

  public static DefaultPaypalListViewModel newInstance(
      RemovePaymentMethodAction removePaymentMethodAction,
      GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction,
      StreamPaymentMethodsAction streamPaymentMethodsAction) {
    // Uses the same argument order that DaggerPaypalComponent uses when it builds the view model
    // directly from PaymentActionsComponent, so both paths wire the view model the same way.
    return new DefaultPaypalListViewModel(removePaymentMethodAction, getAddPaymentMethodScreenAction, streamPaymentMethodsAction);
  }
}
