/*
 * Dagger Factory for RepositoryStreamPaymentMethodsAction. It keeps a Provider of the repository,
 * and each get() pulls a repository from it and hands it to newInstance, which just calls the
 * constructor; create wraps a Provider in a new factory.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryStreamPaymentMethodsAction_Factory implements Factory<RepositoryStreamPaymentMethodsAction> {
  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  public RepositoryStreamPaymentMethodsAction_Factory(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  @Override
  public RepositoryStreamPaymentMethodsAction get() {
    // Each get() builds a new action, but the repository it receives is the same instance each
    // time, because its @Provides method is @Singleton.
    return newInstance(paymentMethodRepositoryProvider.get());
  }

  public static RepositoryStreamPaymentMethodsAction_Factory create(Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
    return new RepositoryStreamPaymentMethodsAction_Factory(paymentMethodRepositoryProvider);
  }

  public static RepositoryStreamPaymentMethodsAction newInstance(PaymentMethodRepository paymentMethodRepository) {
    return new RepositoryStreamPaymentMethodsAction(paymentMethodRepository);
  }
}
