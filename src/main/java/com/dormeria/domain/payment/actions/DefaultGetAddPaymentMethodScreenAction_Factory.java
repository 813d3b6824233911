/*
 * Builds DefaultGetAddPaymentMethodScreenAction objects for dependency injection from two
 * providers: one for a BootstrapRepository and one for a UserHasLogPayAccountAction. The injector
 * can hold a factory made by create and call get, or it can call newInstance directly with ready
 * dependencies. Both routes end in the same constructor call.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetAddPaymentMethodScreenAction_Factory implements Factory<DefaultGetAddPaymentMethodScreenAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<UserHasLogPayAccountAction> userHasLogPayAccountActionProvider;

  public DefaultGetAddPaymentMethodScreenAction_Factory(
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<UserHasLogPayAccountAction> userHasLogPayAccountActionProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.userHasLogPayAccountActionProvider = userHasLogPayAccountActionProvider;
  }

  @Override
  public DefaultGetAddPaymentMethodScreenAction get() {
    // Asks both providers again on every call, so each get builds a new action. Whether the two
    // dependencies are shared instances is up to the providers.
    return newInstance(bootstrapRepositoryProvider.get(), userHasLogPayAccountActionProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DefaultGetAddPaymentMethodScreenAction_Factory create(
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<UserHasLogPayAccountAction> userHasLogPayAccountActionProvider) {
    return new DefaultGetAddPaymentMethodScreenAction_Factory(bootstrapRepositoryProvider, userHasLogPayAccountActionProvider);
  }

  public static DefaultGetAddPaymentMethodScreenAction newInstance(
      BootstrapRepository bootstrapRepository,
      UserHasLogPayAccountAction userHasLogPayAccountAction) {
    return new DefaultGetAddPaymentMethodScreenAction(bootstrapRepository, userHasLogPayAccountAction);
  }
}
