/*
 * Builds a DeinitializeMarketingAction from an AirshipMarketingAdapter taken from its provider,
 * leaving construction to the module's provideDeinitializeMarketingAction$lib_marketing_release.
 * get() resolves the adapter and calls the static provide method, which rejects a null result.
 */
package com.dormeria.marketing;

import com.dormeria.marketing.action.DeinitializeMarketingAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory implements Factory<DeinitializeMarketingAction> {
  private final MarketingModule module;

  private final Provider<AirshipMarketingAdapter> adapterProvider;

  public MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory(MarketingModule module, Provider<AirshipMarketingAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DeinitializeMarketingAction get() {
    // The adapter is fetched only when get() runs, not when the factory is created, so creating
    // this factory does not build the adapter.
    return provideDeinitializeMarketingAction$lib_marketing_release(module, adapterProvider.get());
  }

  public static MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<AirshipMarketingAdapter> adapterProvider) {
    return new MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory(module, adapterProvider);
  }

  // checkNotNullFromProvides enforces a non-null result, so a null from the module throws a
  // NullPointerException here.
  public static DeinitializeMarketingAction provideDeinitializeMarketingAction$lib_marketing_release(MarketingModule instance, AirshipMarketingAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeinitializeMarketingAction$lib_marketing_release(adapter));
  }
}
