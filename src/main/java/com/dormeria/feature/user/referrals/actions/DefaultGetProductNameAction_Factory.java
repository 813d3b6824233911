/*
 * Builds DefaultGetProductNameAction from a list of products. get() reads the provider on every
 * call and passes the list to newInstance, so each call returns a new action. create only wraps a
 * provider, while newInstance takes the list directly without any provider.
 */
package com.dormeria.feature.user.referrals.actions;

import com.dormeria.api.models.ApiProduct;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DefaultGetProductNameAction_Factory implements Factory<DefaultGetProductNameAction> {
  private final Provider<List<ApiProduct>> productsProvider;

  public DefaultGetProductNameAction_Factory(Provider<List<ApiProduct>> productsProvider) {
    this.productsProvider = productsProvider;
  }

  @Override
  public DefaultGetProductNameAction get() {
    return newInstance(productsProvider.get());
  }

  public static DefaultGetProductNameAction_Factory create(
      Provider<List<ApiProduct>> productsProvider) {
    return new DefaultGetProductNameAction_Factory(productsProvider);
  }

  public static DefaultGetProductNameAction newInstance(List<ApiProduct> products) {
    return new DefaultGetProductNameAction(products);
  }
}
