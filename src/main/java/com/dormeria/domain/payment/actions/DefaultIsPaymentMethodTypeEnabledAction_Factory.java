/*
 * Supplies DefaultIsPaymentMethodTypeEnabledAction to Dagger. get() asks the BootstrapRepository
 * provider for a repository on every call and passes it to newInstance, which calls the
 * constructor and nothing more; create only wraps the provider.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIsPaymentMethodTypeEnabledAction_Factory implements Factory<DefaultIsPaymentMethodTypeEnabledAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public DefaultIsPaymentMethodTypeEnabledAction_Factory(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public DefaultIsPaymentMethodTypeEnabledAction get() {
    // Nothing is cached here, so every call yields a new action; whether the repository is shared
    // is up to the provider.
    return newInstance(bootstrapRepositoryProvider.get());
  }

  public static DefaultIsPaymentMethodTypeEnabledAction_Factory create(Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new DefaultIsPaymentMethodTypeEnabledAction_Factory(bootstrapRepositoryProvider);
  }

  public static DefaultIsPaymentMethodTypeEnabledAction newInstance(BootstrapRepository bootstrapRepository) {
    return new DefaultIsPaymentMethodTypeEnabledAction(bootstrapRepository);
  }
}
