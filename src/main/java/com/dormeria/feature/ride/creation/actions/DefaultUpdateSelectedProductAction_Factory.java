/*
 * Dagger factory for the action that updates the selected product, holding providers for the
 * product list action and the save action. get() resolves both providers in constructor order and
 * hands the results to newInstance. create and the constructor only keep the providers for later.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultUpdateSelectedProductAction_Factory implements Factory<DefaultUpdateSelectedProductAction> {
  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  private final Provider<SaveSelectedProductAction> saveSelectedProductActionProvider;

  public DefaultUpdateSelectedProductAction_Factory(Provider<GetAllProductsAction> getAllProductsActionProvider,
      Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.saveSelectedProductActionProvider = saveSelectedProductActionProvider;
  }

  @Override
  public DefaultUpdateSelectedProductAction get() {
    // Both providers are queried on every call, so each new action gets fresh lookups rather than
    // instances kept by this factory.
    return newInstance(getAllProductsActionProvider.get(), saveSelectedProductActionProvider.get());
  }

  public static DefaultUpdateSelectedProductAction_Factory create(Provider<GetAllProductsAction> getAllProductsActionProvider,
      Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    return new DefaultUpdateSelectedProductAction_Factory(getAllProductsActionProvider, saveSelectedProductActionProvider);
  }

  /**
   * Direct path with ready instances, so callers that already hold both actions can skip the
   * providers.
   */
  public static DefaultUpdateSelectedProductAction newInstance(GetAllProductsAction getAllProductsAction,
      SaveSelectedProductAction saveSelectedProductAction) {
    return new DefaultUpdateSelectedProductAction(getAllProductsAction, saveSelectedProductAction);
  }
}
