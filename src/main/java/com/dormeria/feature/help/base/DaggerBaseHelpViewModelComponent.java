/*
 * Wires the base help screen: a Builder takes a BaseComponent, a BootstrapComponent and a
 * ProductPickerComponent, and build returns a component whose viewModel call assembles a
 * DefaultBaseHelpViewModel. The view model wraps a DefaultBaseHelpAction made from the bootstrap
 * client info and the product picker's selected-product action. Each viewModel call builds a new
 * action and view model; no instance is cached.
 */
package com.dormeria.feature.help.base;

import com.dormeria.BaseComponent;
import com.dormeria.lib.bootstrap.BootstrapComponent;
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "ClassNewInstance",
    "CyclicClassInitialization",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerBaseHelpViewModelComponent {
  private DaggerBaseHelpViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private BootstrapComponent bootstrapComponent;

    private ProductPickerComponent productPickerComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // Each setter rejects null at once and returns the builder for chaining.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder bootstrapComponent(BootstrapComponent bootstrapComponent) {
      this.bootstrapComponent = Preconditions.checkNotNull(bootstrapComponent);
      return this;
    }

    public Builder productPickerComponent(ProductPickerComponent productPickerComponent) {
      this.productPickerComponent = Preconditions.checkNotNull(productPickerComponent);
      return this;
    }

    public BaseHelpViewModelComponent build() {
      // All three components must be set before build. The checks run in this order, so build
      // fails on the first one that is missing.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(bootstrapComponent, BootstrapComponent.class);
      Preconditions.checkBuilderRequirement(productPickerComponent, ProductPickerComponent.class);
      return new BaseHelpViewModelComponentImpl(baseComponent, bootstrapComponent, productPickerComponent);
    }
  }

  private static final class BaseHelpViewModelComponentImpl implements BaseHelpViewModelComponent {
    private final BootstrapComponent bootstrapComponent;

    private final ProductPickerComponent productPickerComponent;

    private final BaseHelpViewModelComponentImpl baseHelpViewModelComponentImpl = this;

    private BaseHelpViewModelComponentImpl(BaseComponent baseComponent,
        BootstrapComponent bootstrapComponent, ProductPickerComponent productPickerComponent) {


      this.bootstrapComponent = bootstrapComponent;
      this.productPickerComponent = productPickerComponent;
    }

    private DefaultBaseHelpAction defaultBaseHelpAction() {
      // Both dependencies pass through checkNotNullFromComponent, so a null from either component
      // fails here instead of inside the action.
      return new DefaultBaseHelpAction(Preconditions.checkNotNullFromComponent(bootstrapComponent.clientInfo()), Preconditions.checkNotNullFromComponent(productPickerComponent.getSelectedProductAction()));
    }

    private DefaultBaseHelpViewModel defaultBaseHelpViewModel() {
      return new DefaultBaseHelpViewModel(defaultBaseHelpAction());
    }

    @Override
    public BaseHelpViewModel viewModel() {
      // Builds a fresh view model and action on every call.
      return defaultBaseHelpViewModel();
    }
  }
}
