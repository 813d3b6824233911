/*
 * Builds a DeleteMarketingMessagesAction from an AirshipMarketingAdapter taken from its provider,
 * leaving construction to the module's provideDeleteMarketingMessagesAction$lib_marketing_release.
 * get() resolves the adapter and calls the static provide method, which rejects a null result.
 */
package com.dormeria.marketing;

import com.dormeria.marketing.action.DeleteMarketingMessagesAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory implements Factory<DeleteMarketingMessagesAction> {
  private final MarketingModule module;

  private final Provider<AirshipMarketingAdapter> adapterProvider;

  public MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory(MarketingModule module, Provider<AirshipMarketingAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DeleteMarketingMessagesAction get() {
    // The adapter is fetched only when get() runs; nothing is cached, so each call asks the
    // provider and the module again.
    return provideDeleteMarketingMessagesAction$lib_marketing_release(module, adapterProvider.get());
  }

  public static MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<AirshipMarketingAdapter> adapterProvider) {
    return new MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory(module, adapterProvider);
  }

  // checkNotNullFromProvides enforces a non-null result, so a null from the module throws a
  // NullPointerException here.
  public static DeleteMarketingMessagesAction provideDeleteMarketingMessagesAction$lib_marketing_release(MarketingModule instance, AirshipMarketingAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteMarketingMessagesAction$lib_marketing_release(adapter));
  }
}
