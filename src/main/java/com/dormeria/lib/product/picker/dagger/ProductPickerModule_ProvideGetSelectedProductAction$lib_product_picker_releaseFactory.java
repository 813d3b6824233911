/*
 * Dagger factory for GetSelectedProductAction. Its get pulls the products action and the
 * selected-id listener from their providers and hands both to the module, which wraps them in the
 * default action. The factory holds only the module and the two providers, so every get yields a
 * new action. That action also gets a new listener, because the listener binding is unscoped and
 * builds one per request.
 */
package com.dormeria.lib.product.picker.dagger;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;
import com.dormeria.utils.rx.SharedPreferenceListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory implements Factory<GetSelectedProductAction> {
  private final ProductPickerModule module;

  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  private final Provider<SharedPreferenceListener<String>> selectedProductIdProvider;

  public ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory(ProductPickerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SharedPreferenceListener<String>> selectedProductIdProvider) {
    this.module = module;
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.selectedProductIdProvider = selectedProductIdProvider;
  }

  @Override
  public GetSelectedProductAction get() {
    // Providers are read in constructor order, the products action first and then the listener. If
    // the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return provideGetSelectedProductAction$lib_product_picker_release(module, getAllProductsActionProvider.get(), selectedProductIdProvider.get());
  }

  public static ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory create(ProductPickerModule module, Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<SharedPreferenceListener<String>> selectedProductIdProvider) {
    return new ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory(module, getAllProductsActionProvider, selectedProductIdProvider);
  }

  public static GetSelectedProductAction provideGetSelectedProductAction$lib_product_picker_release(ProductPickerModule instance, GetAllProductsAction getAllProductsAction, SharedPreferenceListener<String> selectedProductId) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelectedProductAction$lib_product_picker_release(getAllProductsAction, selectedProductId));
  }
}
