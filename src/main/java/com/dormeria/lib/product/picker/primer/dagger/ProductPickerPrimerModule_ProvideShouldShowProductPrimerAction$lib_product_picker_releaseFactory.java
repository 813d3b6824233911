/*
 * Supplies a ShouldShowProductPickerPrimerAction to the Dagger graph by handing three dependencies
 * to ProductPickerPrimerModule's provide method. get() resolves every Provider afresh on each call
 * and calls the module each time, so any caching is left to the component. create() only stores
 * the module and providers. The static provide method is the single route into the module, for
 * get() and for direct callers alike.
 */
package com.dormeria.lib.product.picker.primer.dagger;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.primer.action.ShouldShowProductPickerPrimerAction;
import com.dormeria.utils.rx.SharedPreferenceListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory implements Factory<ShouldShowProductPickerPrimerAction> {
  private final ProductPickerPrimerModule module;

  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  /**
   * Holds the String preference listener that reaches the module as selectedProductId.
   */
  private final Provider<SharedPreferenceListener<String>> selectedProductIdProvider;

  private final Provider<SaveSelectedProductAction> saveSelectedProductActionProvider;

  public ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory(ProductPickerPrimerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SharedPreferenceListener<String>> selectedProductIdProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    this.module = module;
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.selectedProductIdProvider = selectedProductIdProvider;
    this.saveSelectedProductActionProvider = saveSelectedProductActionProvider;
  }

  @Override
  public ShouldShowProductPickerPrimerAction get() {
    // Providers are resolved here at request time, not in the constructor, so the dependencies are
    // fetched lazily and anew for each get().
    return provideShouldShowProductPrimerAction$lib_product_picker_release(module, getAllProductsActionProvider.get(), selectedProductIdProvider.get(), saveSelectedProductActionProvider.get());
  }

  public static ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory create(ProductPickerPrimerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SharedPreferenceListener<String>> selectedProductIdProvider, Provider<SaveSelectedProductAction> saveSelectedProductActionProvider) {
    return new ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory(module, getAllProductsActionProvider, selectedProductIdProvider, saveSelectedProductActionProvider);
  }

  public static ShouldShowProductPickerPrimerAction provideShouldShowProductPrimerAction$lib_product_picker_release(ProductPickerPrimerModule instance, GetAllProductsAction getAllProductsAction, SharedPreferenceListener<String> selectedProductId, SaveSelectedProductAction saveSelectedProductAction) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowProductPrimerAction$lib_product_picker_release(getAllProductsAction, selectedProductId, saveSelectedProductAction));
  }
}
