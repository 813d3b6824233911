/*
 * Supplies a MarketingManagerLogoutListener by calling the module's
 * provideAirshipManagerLogoutListener$lib_marketing_release. That method takes no inputs, so the
 * MarketingModule is the factory's only dependency.
 */
package com.dormeria.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory implements Factory<MarketingManagerLogoutListener> {
  private final MarketingModule module;

  public MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory(MarketingModule module) {
    this.module = module;
  }

  @Override
  public MarketingManagerLogoutListener get() {
    // No instance is cached, so each get() asks the module for a listener again.
    return provideAirshipManagerLogoutListener$lib_marketing_release(module);
  }

  public static MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory create(MarketingModule module) {
    return new MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory(module);
  }

  // Wraps the module call in checkNotNullFromProvides, which turns a null result into an immediate
  // NullPointerException.
  public static MarketingManagerLogoutListener provideAirshipManagerLogoutListener$lib_marketing_release(MarketingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirshipManagerLogoutListener$lib_marketing_release());
  }
}
