/*
 * Obtains CreditCardListActions by delegating to a CreditCardListModule method that takes a
 * payment-method streaming action and a removal action. The module instance is held directly,
 * while the two actions arrive through Providers that get() resolves on each call, in that order.
 * The static providesCreditCardListActions$lib_core_release() makes the module call and refuses a
 * null result. A module method that returns null therefore fails when the dependency is requested,
 * not later in the card list.
 */
package com.dormeria.ui.screens.payment.cards;

import com.dormeria.domain.payment.actions.RemovePaymentMethodAction;
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory implements Factory<CreditCardListActions> {
  /**
   * Held as a plain reference rather than a Provider, so the same module object serves every
   * get().
   */
  private final CreditCardListModule module;

  private final Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider;

  private final Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider;

  public CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory(
      CreditCardListModule module,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider) {
    this.module = module;
    this.streamPaymentMethodsActionProvider = streamPaymentMethodsActionProvider;
    this.removePaymentMethodActionProvider = removePaymentMethodActionProvider;
  }

  @Override
  public CreditCardListActions get() {
    return providesCreditCardListActions$lib_core_release(module, streamPaymentMethodsActionProvider.get(), removePaymentMethodActionProvider.get());
  }

  public static CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory create(
      CreditCardListModule module,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider) {
    return new CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory(module, streamPaymentMethodsActionProvider, removePaymentMethodActionProvider);
  }

  public static CreditCardListActions providesCreditCardListActions$lib_core_release(
      CreditCardListModule instance, StreamPaymentMethodsAction streamPaymentMethodsAction,
      RemovePaymentMethodAction removePaymentMethodAction) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesCreditCardListActions$lib_core_release(streamPaymentMethodsAction, removePaymentMethodAction));
  }
}
