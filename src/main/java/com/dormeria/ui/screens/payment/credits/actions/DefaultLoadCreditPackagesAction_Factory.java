/*
 * Builds DefaultLoadCreditPackagesAction instances for Dagger from a BootstrapRepository provider.
 */
package com.dormeria.ui.screens.payment.credits.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadCreditPackagesAction_Factory implements Factory<DefaultLoadCreditPackagesAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public DefaultLoadCreditPackagesAction_Factory(
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public DefaultLoadCreditPackagesAction get() {
    // Pulls the repository from its provider on every call and returns a new action each time.
    // Whether the repository is shared depends on how it is bound.
    return newInstance(bootstrapRepositoryProvider.get());
  }

  public static DefaultLoadCreditPackagesAction_Factory create(
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new DefaultLoadCreditPackagesAction_Factory(bootstrapRepositoryProvider);
  }

  /**
   * Same construction as get(), for callers that already hold a repository.
   */
  public static DefaultLoadCreditPackagesAction newInstance(BootstrapRepository bootstrapRepository) {
    return new DefaultLoadCreditPackagesAction(bootstrapRepository);
  }
}
