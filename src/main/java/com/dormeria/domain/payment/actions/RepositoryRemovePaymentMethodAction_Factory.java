/*
 * Supplies RepositoryRemovePaymentMethodAction, the RemovePaymentMethodAction binding, to Dagger.
 * get() resolves a PaymentMethodRepository from its provider on every call and passes it to
 * newInstance, which only calls the constructor.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryRemovePaymentMethodAction_Factory implements Factory<RepositoryRemovePaymentMethodAction> {
  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public RepositoryRemovePaymentMethodAction_Factory(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  @Override
  public RepositoryRemovePaymentMethodAction get() {
    // A new action is built each time; whether removals and loads see one repository depends on
    // the provider's scoping.
    return newInstance(paymentMethodRepositoryProvider.get());
  }

  public static RepositoryRemovePaymentMethodAction_Factory create(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    return new RepositoryRemovePaymentMethodAction_Factory(paymentMethodRepositoryProvider);
  }

  public static RepositoryRemovePaymentMethodAction newInstance(PaymentMethodRepository paymentMethodRepository) {
    return new RepositoryRemovePaymentMethodAction(paymentMethodRepository);
  }
}
