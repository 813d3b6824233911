/*
 * Binds the MessageCenterStreamer type. It fetches a DefaultMessageCenterStreamer from its
 * provider and passes it to the module's provideMessageCenterStream$lib_marketing_release, which
 * returns it as the MessageCenterStreamer. get() delegates to the static provide method, which
 * rejects a null result.
 */
package com.dormeria.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory implements Factory<MessageCenterStreamer> {
  private final MarketingModule module;

  private final Provider<DefaultMessageCenterStreamer> streamerProvider;

  public MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory(MarketingModule module, Provider<DefaultMessageCenterStreamer> streamerProvider) {
    this.module = module;
    this.streamerProvider = streamerProvider;
  }

  @Override
  public MessageCenterStreamer get() {
    // The streamer provider is asked on every call; this class keeps no reference between calls.
    return provideMessageCenterStream$lib_marketing_release(module, streamerProvider.get());
  }

  public static MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory create(MarketingModule module, Provider<DefaultMessageCenterStreamer> streamerProvider) {
    return new MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory(module, streamerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
  // injection sites never receive a null streamer from this path.
  public static MessageCenterStreamer provideMessageCenterStream$lib_marketing_release(MarketingModule instance, DefaultMessageCenterStreamer streamer) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageCenterStream$lib_marketing_release(streamer));
  }
}
