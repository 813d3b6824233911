/*
 * Dagger factory for the primer view model. Its get takes the products action and the save action
 * from their providers and passes them to the module, which builds a new view model around them.
 * The factory keeps neither the dependencies nor the result, so each get yields a separate view
 * model. The static method lets component code skip the factory object, and it rejects a null view
 * model with a NullPointerException.
 */
package com.dormeria.lib.product.picker.primer.dagger;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalProductPickerPrimerModule_ProvideProductPickerPrimerViewModelFactory implements Factory<ProductPickerPrimerViewModel> {
  private final InternalProductPickerPrimerModule module;

  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  private final Provider<SaveSelectedProductAction> saveSelectedProductActionProvider;

  public InternalProductPickerPrimerModule_ProvideProductPickerPrimerViewModelFactory(InternalProductPickerPrimerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    this.module = module;
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.saveSelectedProductActionProvider = saveSelectedProductActionProvider;
  }

  @Override
  public ProductPickerPrimerViewModel get() {
    // Providers are queried in order, the products action first and then the save action. Anything
    // either provider throws leaves get unchanged.
    return provideProductPickerPrimerViewModel(module, getAllProductsActionProvider.get(), saveSelectedProductActionProvider.get());
  }

  public static InternalProductPickerPrimerModule_ProvideProductPickerPrimerViewModelFactory create(InternalProductPickerPrimerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    return new InternalProductPickerPrimerModule_ProvideProductPickerPrimerViewModelFactory(module, getAllProductsActionProvider, saveSelectedProductActionProvider);
  }

  public static ProductPickerPrimerViewModel provideProductPickerPrimerViewModel(InternalProductPickerPrimerModule instance, GetAllProductsAction getAllProductsAction, SaveSelectedProductAction saveSelectedProductAction) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductPickerPrimerViewModel(getAllProductsAction, saveSelectedProductAction));
  }
}
