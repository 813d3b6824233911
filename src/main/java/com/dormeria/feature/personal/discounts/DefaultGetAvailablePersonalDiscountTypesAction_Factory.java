/*
 * Dagger factory for DefaultGetAvailablePersonalDiscountTypesAction, built from a provided
 * IokiService. get asks the provider for a service on each call and passes it to newInstance, so
 * each call yields a new action. create and newInstance let callers build the factory, or the
 * action itself, without a constructor call.
 */
package com.dormeria.feature.personal.discounts;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetAvailablePersonalDiscountTypesAction_Factory implements Factory<DefaultGetAvailablePersonalDiscountTypesAction> {
  private final Provider<IokiService> iokiServiceProvider;

  public DefaultGetAvailablePersonalDiscountTypesAction_Factory(
      Provider<IokiService> iokiServiceProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultGetAvailablePersonalDiscountTypesAction get() {
    return newInstance(iokiServiceProvider.get());
  }

  public static DefaultGetAvailablePersonalDiscountTypesAction_Factory create(
      Provider<IokiService> iokiServiceProvider) {
    return new DefaultGetAvailablePersonalDiscountTypesAction_Factory(iokiServiceProvider);
  }

  public static DefaultGetAvailablePersonalDiscountTypesAction newInstance(
      IokiService iokiService) {
    return new DefaultGetAvailablePersonalDiscountTypesAction(iokiService);
  }
}
