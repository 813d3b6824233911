/*
 * Yields a SetMarketingForUserAction by handing an IokiService and a MarketingManager to
 * MarketingModule. Both providers are resolved inside get(), so neither dependency is requested
 * until an action is asked for. Each call resolves them again and reaches the module anew.
 * create() merely wraps the constructor.
 */
package com.dormeria.marketing;

import com.dormeria.api.service.IokiService;
import com.dormeria.marketing.action.SetMarketingForUserAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory implements Factory<SetMarketingForUserAction> {
  private final MarketingModule module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<MarketingManager> marketingManagerProvider;

  public MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory(MarketingModule module, Provider<IokiService> iokiServiceProvider, Provider<MarketingManager> marketingManagerProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.marketingManagerProvider = marketingManagerProvider;
  }

  @Override
  public SetMarketingForUserAction get() {
    return provideSetMarketingForUserAction$lib_marketing_release(module, iokiServiceProvider.get(), marketingManagerProvider.get());
  }

  public static MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<IokiService> iokiServiceProvider, Provider<MarketingManager> marketingManagerProvider) {
    // Same as calling the constructor: the module and providers are stored as given, with no null
    // checks here.
    return new MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory(module, iokiServiceProvider, marketingManagerProvider);
  }

  public static SetMarketingForUserAction provideSetMarketingForUserAction$lib_marketing_release(MarketingModule instance, IokiService iokiService, MarketingManager marketingManager) {
    // The module result passes through checkNotNullFromProvides, so a null becomes a
    // NullPointerException here instead of a null action reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSetMarketingForUserAction$lib_marketing_release(iokiService, marketingManager));
  }
}
