/*
 * Supplies a MarketingManagerAppStartListener. It fetches a MarketingManager from its provider and
 * passes it to the module's provideAirshipManagerAppStartListener$lib_marketing_release, which
 * builds the listener. get() delegates to the static provide method, which null-checks the result.
 */
package com.dormeria.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory implements Factory<MarketingManagerAppStartListener> {
  private final MarketingModule module;

  private final Provider<MarketingManager> marketingManagerProvider;

  public MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    this.module = module;
    this.marketingManagerProvider = marketingManagerProvider;
  }

  @Override
  public MarketingManagerAppStartListener get() {
    // The manager provider is asked again on every call and this class keeps nothing between
    // calls, so each get() asks the module for a listener afresh.
    return provideAirshipManagerAppStartListener$lib_marketing_release(module, marketingManagerProvider.get());
  }

  public static MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    return new MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory(module, marketingManagerProvider);
  }

  // A null from the module method fails here with a NullPointerException rather than being handed
  // to the caller.
  public static MarketingManagerAppStartListener provideAirshipManagerAppStartListener$lib_marketing_release(MarketingModule instance, MarketingManager marketingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirshipManagerAppStartListener$lib_marketing_release(marketingManager));
  }
}
