/*
 * Supplies RepositoryFindPreferredPaymentMethodAction to Dagger; this is the class
 * FindPreferredPaymentMethodAction.Binder binds. get() resolves a PreferredPaymentMethodRepository
 * from its provider on every call and passes it to newInstance, which only calls the constructor;
 * create only wraps the provider.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFindPreferredPaymentMethodAction_Factory implements Factory<RepositoryFindPreferredPaymentMethodAction> {
  private final Provider<PreferredPaymentMethodRepository> preferredPaymentMethodRepositoryProvider;

  public RepositoryFindPreferredPaymentMethodAction_Factory(Provider<PreferredPaymentMethodRepository> preferredPaymentMethodRepositoryProvider) {
    this.preferredPaymentMethodRepositoryProvider = preferredPaymentMethodRepositoryProvider;
  }

  @Override
  public RepositoryFindPreferredPaymentMethodAction get() {
    // Every call builds a new action; whether the repository is shared depends on how the provider
    // is scoped.
    return newInstance(preferredPaymentMethodRepositoryProvider.get());
  }

  public static RepositoryFindPreferredPaymentMethodAction_Factory create(Provider<PreferredPaymentMethodRepository> preferredPaymentMethodRepositoryProvider) {
    return new RepositoryFindPreferredPaymentMethodAction_Factory(preferredPaymentMethodRepositoryProvider);
  }

  public static RepositoryFindPreferredPaymentMethodAction newInstance(PreferredPaymentMethodRepository preferredPaymentMethodRepository) {
    return new RepositoryFindPreferredPaymentMethodAction(preferredPaymentMethodRepository);
  }
}
