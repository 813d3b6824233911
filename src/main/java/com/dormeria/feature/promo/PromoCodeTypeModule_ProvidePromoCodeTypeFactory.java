/*
 * Dagger factory for the promo code type binding. It holds the module given at construction and
 * reads the type from it on each request.
 */
package com.dormeria.feature.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoCodeTypeModule_ProvidePromoCodeTypeFactory implements Factory<PromoCodeType> {
  private final PromoCodeTypeModule module;

  public PromoCodeTypeModule_ProvidePromoCodeTypeFactory(PromoCodeTypeModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeType get() {
    return providePromoCodeType(module);
  }

  public static PromoCodeTypeModule_ProvidePromoCodeTypeFactory create(PromoCodeTypeModule module) {
    return new PromoCodeTypeModule_ProvidePromoCodeTypeFactory(module);
  }

  public static PromoCodeType providePromoCodeType(PromoCodeTypeModule instance) {
    // The module's value is checked for null here, so a missing type fails at provision.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeType());
  }
}
