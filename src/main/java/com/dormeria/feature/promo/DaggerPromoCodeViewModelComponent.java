/*
 * Builds a PromoCodeViewModelComponent from a PromoCodeTypeModule and a BaseComponent, both of
 * which the builder requires. Each viewModel call creates a DefaultPromoCodeViewModel from two
 * parts: the promo code type the module provides, and a new DefaultPromoCodeRedeemer backed by the
 * base component's iokiService. Nothing is cached between calls.
 */
package com.dormeria.feature.promo;

import com.dormeria.BaseComponent;

import dagger.internal.Preconditions;

public final class DaggerPromoCodeViewModelComponent {
  private DaggerPromoCodeViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PromoCodeTypeModule promoCodeTypeModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder promoCodeTypeModule(PromoCodeTypeModule promoCodeTypeModule) {
      this.promoCodeTypeModule = Preconditions.checkNotNull(promoCodeTypeModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public PromoCodeViewModelComponent build() {
      // The module is checked before the base component, and the first one missing throws before
      // the component is created.
      Preconditions.checkBuilderRequirement(promoCodeTypeModule, PromoCodeTypeModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new PromoCodeViewModelComponentImpl(promoCodeTypeModule, baseComponent);
    }
  }

  private static final class PromoCodeViewModelComponentImpl implements PromoCodeViewModelComponent {
    private final BaseComponent baseComponent;

    private final PromoCodeTypeModule promoCodeTypeModule;

    private final PromoCodeViewModelComponentImpl promoCodeViewModelComponentImpl = this;

    private PromoCodeViewModelComponentImpl(PromoCodeTypeModule promoCodeTypeModuleParam,
        BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      this.promoCodeTypeModule = promoCodeTypeModuleParam;
    }

    private DefaultPromoCodeRedeemer defaultPromoCodeRedeemer() {
      // A null iokiService from the base component becomes a NullPointerException here, not later
      // inside the redeemer.
      return new DefaultPromoCodeRedeemer(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultPromoCodeViewModel defaultPromoCodeViewModel() {
      // The promo code type is fetched from the module again each time a view model is created.
      return new DefaultPromoCodeViewModel(PromoCodeTypeModule_ProvidePromoCodeTypeFactory.providePromoCodeType(promoCodeTypeModule), defaultPromoCodeRedeemer());
    }

    @Override
    public PromoCodeViewModel viewModel() {
      return defaultPromoCodeViewModel();
    }
  }
}
