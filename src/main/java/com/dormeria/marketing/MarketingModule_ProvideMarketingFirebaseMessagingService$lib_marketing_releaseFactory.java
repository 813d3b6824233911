/*
 * Supplies an FcmMessagingReceiver for incoming push messages. It fetches a MarketingManager from
 * its provider and passes it to the module's
 * provideMarketingFirebaseMessagingService$lib_marketing_release. get() resolves the manager on
 * each call and delegates to the static provide method, which rejects a null receiver.
 */
package com.dormeria.marketing;

import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory implements Factory<FcmMessagingReceiver> {
  private final MarketingModule module;

  private final Provider<MarketingManager> marketingManagerProvider;

  public MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    this.module = module;
    this.marketingManagerProvider = marketingManagerProvider;
  }

  @Override
  public FcmMessagingReceiver get() {
    // The manager is resolved when get() runs rather than at construction, so building this
    // factory does not force the MarketingManager and its seven collaborators into existence.
    return provideMarketingFirebaseMessagingService$lib_marketing_release(module, marketingManagerProvider.get());
  }

  public static MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManager> marketingManagerProvider) {
    return new MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory(module, marketingManagerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException.
  public static FcmMessagingReceiver provideMarketingFirebaseMessagingService$lib_marketing_release(MarketingModule instance, MarketingManager marketingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingFirebaseMessagingService$lib_marketing_release(marketingManager));
  }
}
