/*
 * Yields a StreamMarketingMessagesAction by passing the MarketingManager from its provider to
 * MarketingModule. get() resolves the manager at call time and forwards to the static provide
 * method, and nothing is kept between calls.
 */
package com.dormeria.marketing;

import com.dormeria.marketing.action.StreamMarketingMessagesAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory implements Factory<StreamMarketingMessagesAction> {
  private final MarketingModule module;

  private final Provider<MarketingManager> marketingManagerProvider;

  public MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    this.module = module;
    this.marketingManagerProvider = marketingManagerProvider;
  }

  @Override
  public StreamMarketingMessagesAction get() {
    // The manager is read from its provider on every get(), so whether callers share one manager
    // is decided by that provider, not by this factory.
    return provideStreamMarketingMessagesAction$lib_marketing_release(module, marketingManagerProvider.get());
  }

  public static MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    return new MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory(module, marketingManagerProvider);
  }

  public static StreamMarketingMessagesAction provideStreamMarketingMessagesAction$lib_marketing_release(MarketingModule instance, MarketingManager marketingManager) {
    // A null from the module throws a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamMarketingMessagesAction$lib_marketing_release(marketingManager));
  }
}
