/*
 * Builds a product picker primer view model out of three modules and a required base component.
 * The builder collects the modules, creates a default for each one left unset, and refuses to
 * build without the base component. The built component keeps these four objects and, on every
 * getViewModel call, assembles a fresh chain. That chain is a get-all-products action over the
 * base component's bootstrap repository, a persisted string value over its shared preferences, and
 * a save action wrapping that value, with both actions passed to the view model factory. Nothing
 * here keeps the results, so each call asks the modules again.
 */
package com.dormeria.lib.product.picker.primer.dagger;

import com.dormeria.BaseComponent;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerViewModel;

import dagger.internal.Preconditions;

public final class DaggerProductPickerPrimerComponent {
  private DaggerProductPickerPrimerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules and the base component given by the builder, each set once in the
   * constructor and never replaced, so every provider method below reads the same objects.
   */
  private static final class ProductPickerPrimerComponentImpl implements ProductPickerPrimerComponent {
    private final InternalProductPickerPrimerModule internalProductPickerPrimerModule;

    private final ProductModule productModule;

    private final BaseComponent baseComponent;

    private final ProductPickerModule productPickerModule;

    private final ProductPickerPrimerComponentImpl productPickerPrimerComponentImpl = this;

    private ProductPickerPrimerComponentImpl(ProductPickerModule productPickerModuleParam,
        InternalProductPickerPrimerModule internalProductPickerPrimerModuleParam,
        ProductModule productModuleParam, BaseComponent baseComponentParam) {
      this.internalProductPickerPrimerModule = internalProductPickerPrimerModuleParam;
      this.productModule = productModuleParam;
      this.baseComponent = baseComponentParam;
      this.productPickerModule = productPickerModuleParam;
    }

    /**
     * The bootstrap repository is fetched from the base component on every call, and
     * checkNotNullFromComponent throws if the base component returns null, so a null repository
     * never reaches the product module.
     */
    private GetAllProductsAction getAllProductsAction() {
      return ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.provideGetAllProductsAction$lib_product_release(productModule, Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    /**
     * Backs the selected product id with the base component's shared preferences; each call
     * produces a new persisted value object, again null-checked before the module sees the
     * preferences.
     */
    private PersistedValue<String> selectedProductIdPersistedValueOfString() {
      return ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory.provideSelectedProductPersistedValue$lib_product_picker_release(productPickerModule, Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences()));
    }

    /**
     * Each save action gets its own persisted value from the method above rather than a shared
     * one.
     */
    private SaveSelectedProductAction saveSelectedProductAction() {
      return ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory.provideSaveSelectedProductAction$lib_product_picker_release(productPickerModule, selectedProductIdPersistedValueOfString());
    }

    @Override
    public ProductPickerPrimerViewModel getViewModel() {
      // Arguments are evaluated left to right, so the products action is built before the save
      // action and its persisted value.
      return InternalProductPickerPrimerModule_ProvideProductPickerPrimerViewModelFactory.provideProductPickerPrimerViewModel(internalProductPickerPrimerModule, getAllProductsAction(), saveSelectedProductAction());
    }
  }

  public static final class Builder {
    private ProductPickerModule productPickerModule;

    private InternalProductPickerPrimerModule internalProductPickerPrimerModule;

    private ProductModule productModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * Passing null here throws at once, while never calling this setter lets build fall back to a
     * default module; the two cases are not the same.
     */
    public Builder productPickerModule(ProductPickerModule productPickerModule) {
      this.productPickerModule = Preconditions.checkNotNull(productPickerModule);
      return this;
    }

    public Builder internalProductPickerPrimerModule(
        InternalProductPickerPrimerModule internalProductPickerPrimerModule) {
      this.internalProductPickerPrimerModule = Preconditions.checkNotNull(internalProductPickerPrimerModule);
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Of the four inputs, only the base component has no default, so checkBuilderRequirement
     * throws when it was never set. The three modules are filled in with new instances when
     * missing, and a second build call reuses whatever this builder already holds.
     */
    public ProductPickerPrimerComponent build() {
      if (productPickerModule == null) {
        this.productPickerModule = new ProductPickerModule();
      }
      if (internalProductPickerPrimerModule == null) {
        this.internalProductPickerPrimerModule = new InternalProductPickerPrimerModule();
      }
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new ProductPickerPrimerComponentImpl(productPickerModule, internalProductPickerPrimerModule, productModule, baseComponent);
    }
  }
}
