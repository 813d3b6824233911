/*
 * Dagger factory for the listener that emits the stored picked-product id. Its get takes
 * SharedPreferences from its provider and lets the module build a listener on the picked-product
 * key, where a missing value reads as an empty string. The factory holds only the module and the
 * provider, so each get builds a new listener.
 */
package com.dormeria.lib.product.picker.dagger;

import android.content.SharedPreferences;
import com.dormeria.utils.rx.SharedPreferenceListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory implements Factory<SharedPreferenceListener<String>> {
  private final ProductPickerModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory(ProductPickerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferenceListener<String> get() {
    // Component code can also call the static entry below. A null listener from the module fails
    // there with a NullPointerException.
    return provideSelectedProductIdListener$lib_product_picker_release(module, sharedPreferencesProvider.get());
  }

  public static ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory create(ProductPickerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferenceListener<String> provideSelectedProductIdListener$lib_product_picker_release(ProductPickerModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedProductIdListener$lib_product_picker_release(sharedPreferences));
  }
}
