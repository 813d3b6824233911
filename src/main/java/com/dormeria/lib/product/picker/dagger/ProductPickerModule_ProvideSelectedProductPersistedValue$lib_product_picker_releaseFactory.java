/*
 * Dagger factory for the writable preference value behind the picked product. Its get takes
 * SharedPreferences from its provider and has the module wrap the picked-product key with
 * persistedString. Each get builds a new PersistedValue, and every one of them uses the key that
 * the id listener watches.
 */
package com.dormeria.lib.product.picker.dagger;

import android.content.SharedPreferences;
import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory implements Factory<PersistedValue<String>> {
  private final ProductPickerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory(ProductPickerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistedValue<String> get() {
    // The preferences are fetched on every call, so each value is built on whichever
    // SharedPreferences the provider returns at that moment.
    return provideSelectedProductPersistedValue$lib_product_picker_release(module, sharedPreferencesProvider.get());
  }

  public static ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory create(ProductPickerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory(module, sharedPreferencesProvider);
  }

  public static PersistedValue<String> provideSelectedProductPersistedValue$lib_product_picker_release(ProductPickerModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedProductPersistedValue$lib_product_picker_release(sharedPreferences));
  }
}
