/*
 * Dagger factory for DefaultGetLogoForProductAction, holding one provider per constructor
 * parameter in the constructor's order. create only stores them; each get() resolves both and
 * passes them to newInstance, so every get() builds a new action.
 */
package com.dormeria.ui.screens.main.actions;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetLogoForProductAction_Factory implements Factory<DefaultGetLogoForProductAction> {
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  public DefaultGetLogoForProductAction_Factory(Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<GetAllProductsAction> getAllProductsActionProvider) {
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.getAllProductsActionProvider = getAllProductsActionProvider;
  }

  @Override
  public DefaultGetLogoForProductAction get() {
    return newInstance(bootstrapRepositoryProvider.get(), getAllProductsActionProvider.get());
  }

  public static DefaultGetLogoForProductAction_Factory create(Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<GetAllProductsAction> getAllProductsActionProvider) {
    return new DefaultGetLogoForProductAction_Factory(bootstrapRepositoryProvider, getAllProductsActionProvider);
  }

  /**
   * Takes the same two arguments as the constructor and needs no providers, for callers that
   * already hold both.
   */
  public static DefaultGetLogoForProductAction newInstance(BootstrapRepository bootstrapRepository, GetAllProductsAction getAllProductsAction) {
    return new DefaultGetLogoForProductAction(bootstrapRepository, getAllProductsAction);
  }
}
