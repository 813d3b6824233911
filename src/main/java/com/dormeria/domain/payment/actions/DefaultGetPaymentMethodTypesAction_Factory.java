/*
 * Supplies DefaultGetPaymentMethodTypesAction to Dagger from a BootstrapRepository provider.
 * create wraps the provider, and get() resolves a repository on every call and hands it to
 * newInstance, which only calls the constructor.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetPaymentMethodTypesAction_Factory implements Factory<DefaultGetPaymentMethodTypesAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public DefaultGetPaymentMethodTypesAction_Factory(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public DefaultGetPaymentMethodTypesAction get() {
    // Each call builds a new action; whether the repository is shared depends on how the provider
    // is scoped.
    return newInstance(bootstrapRepositoryProvider.get());
  }

  public static DefaultGetPaymentMethodTypesAction_Factory create(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new DefaultGetPaymentMethodTypesAction_Factory(bootstrapRepositoryProvider);
  }

  public static DefaultGetPaymentMethodTypesAction newInstance(BootstrapRepository bootstrapRepository) {
    return new DefaultGetPaymentMethodTypesAction(bootstrapRepository);
  }
}
