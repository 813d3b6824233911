/*
 * Supplies a MarketingManagerLoginListener by calling the module's
 * provideAirshipManagerLoginListener$lib_marketing_release. That method takes no inputs, so the
 * MarketingModule is the factory's only dependency.
 */
package com.dormeria.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory implements Factory<MarketingManagerLoginListener> {
  private final MarketingModule module;

  public MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory(MarketingModule module) {
    this.module = module;
  }

  @Override
  public MarketingManagerLoginListener get() {
    // No instance is cached, so each get() asks the module for a listener again.
    return provideAirshipManagerLoginListener$lib_marketing_release(module);
  }

  public static MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory create(MarketingModule module) {
    return new MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory(module);
  }

  // Wraps the module call in checkNotNullFromProvides, which turns a null result into an immediate
  // NullPointerException.
  public static MarketingManagerLoginListener provideAirshipManagerLoginListener$lib_marketing_release(MarketingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirshipManagerLoginListener$lib_marketing_release());
  }
}
