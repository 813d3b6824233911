/*
 * Supplies DefaultPurchaseAction to Dagger. Its provider is typed to the concrete
 * DefaultCreatePaypalClientTokenAction, and newInstance passes that object to the constructor as
 * its CreatePaypalClientTokenAction. Each get() resolves the provider once and builds a new
 * action.
 */
package com.dormeria.domain.payment.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPurchaseAction_Factory implements Factory<DefaultPurchaseAction> {
  private final Provider<DefaultCreatePaypalClientTokenAction> createPaypalClientTokenActionProvider;

  public DefaultPurchaseAction_Factory(Provider<DefaultCreatePaypalClientTokenAction> createPaypalClientTokenActionProvider) {
    this.createPaypalClientTokenActionProvider = createPaypalClientTokenActionProvider;
  }

  @Override
  public DefaultPurchaseAction get() {
    // No caching: two calls give two separate actions.
    return newInstance(createPaypalClientTokenActionProvider.get());
  }

  public static DefaultPurchaseAction_Factory create(Provider<DefaultCreatePaypalClientTokenAction> createPaypalClientTokenActionProvider) {
    return new DefaultPurchaseAction_Factory(createPaypalClientTokenActionProvider);
  }

  public static DefaultPurchaseAction newInstance(DefaultCreatePaypalClientTokenAction createPaypalClientTokenAction) {
    return new DefaultPurchaseAction(createPaypalClientTokenAction);
  }
}
