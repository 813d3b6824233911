/*
 * Dagger factory for GetAllProductsAction. Each get fetches the bootstrap repository from its
 * provider and passes it to the module, so every call returns a fresh action around whatever
 * repository the provider gives. The static method lets component code call the module directly,
 * and it turns a null result into a NullPointerException.
 */
package com.dormeria.lib.product;

import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory implements Factory<GetAllProductsAction> {
  private final ProductModule module;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory(ProductModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.module = module;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public GetAllProductsAction get() {
    // The repository provider is asked on every get, not once at construction. Its own binding
    // therefore decides whether separate actions share one repository.
    return provideGetAllProductsAction$lib_product_release(module, bootstrapRepositoryProvider.get());
  }

  public static ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory create(ProductModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory(module, bootstrapRepositoryProvider);
  }

  public static GetAllProductsAction provideGetAllProductsAction$lib_product_release(ProductModule instance, BootstrapRepository bootstrapRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllProductsAction$lib_product_release(bootstrapRepository));
  }
}
