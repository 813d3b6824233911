/*
 * Dagger factory for DefaultCreatePaypalClientTokenAction. create wraps the IokiService provider,
 * get builds a new action from that provider on each call, and newInstance builds one from a given
 * service.
 */
package com.dormeria.domain.payment.actions;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreatePaypalClientTokenAction_Factory implements Factory<DefaultCreatePaypalClientTokenAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultCreatePaypalClientTokenAction_Factory(Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultCreatePaypalClientTokenAction get() {
    // The provider is asked on every call, so each action may get a different IokiService.
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultCreatePaypalClientTokenAction_Factory create(Provider<IokiService> iokiServiceProvider) {
    return new DefaultCreatePaypalClientTokenAction_Factory(iokiServiceProvider);
  }

  public static DefaultCreatePaypalClientTokenAction newInstance(IokiService iokiService) {
    return new DefaultCreatePaypalClientTokenAction(iokiService);
  }
}
