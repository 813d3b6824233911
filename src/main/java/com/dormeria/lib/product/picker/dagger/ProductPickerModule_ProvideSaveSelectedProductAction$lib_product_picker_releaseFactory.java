/*
 * Dagger factory for SaveSelectedProductAction. Each get asks its provider for the PersistedValue
 * of the picked-product key and lets the module wrap it in the default save action. That value is
 * the only state the action touches, so it decides which preference the pick lands in.
 */
package com.dormeria.lib.product.picker.dagger;

import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory implements Factory<SaveSelectedProductAction> {
  private final ProductPickerModule module;

  private final Provider<PersistedValue<String>> selectedProductIdProvider;

  public ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory(ProductPickerModule module, Provider<PersistedValue<String>> selectedProductIdProvider) {
    this.module = module;
    this.selectedProductIdProvider = selectedProductIdProvider;
  }

  @Override
  public SaveSelectedProductAction get() {
    // The static helper below can be used without a factory. It rejects a null action with a
    // NullPointerException.
    return provideSaveSelectedProductAction$lib_product_picker_release(module, selectedProductIdProvider.get());
  }

  public static ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory create(ProductPickerModule module, Provider<PersistedValue<String>> selectedProductIdProvider) {
    return new ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory(module, selectedProductIdProvider);
  }

  public static SaveSelectedProductAction provideSaveSelectedProductAction$lib_product_picker_release(ProductPickerModule instance, PersistedValue<String> selectedProductId) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveSelectedProductAction$lib_product_picker_release(selectedProductId));
  }
}
