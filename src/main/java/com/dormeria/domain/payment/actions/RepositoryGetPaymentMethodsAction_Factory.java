/*
 * Supplies RepositoryGetPaymentMethodsAction, the GetPaymentMethodsAction binding, to Dagger.
 * get() resolves a PaymentMethodRepository on every call and hands it to newInstance, which calls
 * the constructor and nothing more.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryGetPaymentMethodsAction_Factory implements Factory<RepositoryGetPaymentMethodsAction> {
  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public RepositoryGetPaymentMethodsAction_Factory(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  @Override
  public RepositoryGetPaymentMethodsAction get() {
    // No caching here: two calls give two actions, which share a repository only if the provider
    // returns the same one.
    return newInstance(paymentMethodRepositoryProvider.get());
  }

  public static RepositoryGetPaymentMethodsAction_Factory create(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    return new RepositoryGetPaymentMethodsAction_Factory(paymentMethodRepositoryProvider);
  }

  public static RepositoryGetPaymentMethodsAction newInstance(PaymentMethodRepository paymentMethodRepository) {
    return new RepositoryGetPaymentMethodsAction(paymentMethodRepository);
  }
}
