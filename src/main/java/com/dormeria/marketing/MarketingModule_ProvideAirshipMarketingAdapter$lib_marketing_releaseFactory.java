/*
 * Supplies the AirshipMarketingAdapter. It pulls the Application and a
 * DefaultMessageCenterStreamer from their providers and passes both to the module's
 * provideAirshipMarketingAdapter$lib_marketing_release. The constructor and create() only store
 * the providers. get() resolves both and delegates to the static provide method, which rejects a
 * null result.
 */
package com.dormeria.marketing;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory implements Factory<AirshipMarketingAdapter> {
  private final MarketingModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DefaultMessageCenterStreamer> messageCenterStreamerProvider;

  public MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory(MarketingModule module, Provider<Application> applicationProvider, Provider<DefaultMessageCenterStreamer> messageCenterStreamerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.messageCenterStreamerProvider = messageCenterStreamerProvider;
  }

  @Override
  public AirshipMarketingAdapter get() {
    // The Application is resolved before the streamer, by Java's left-to-right argument order;
    // neither value is kept after the call, so a later get() resolves both again.
    return provideAirshipMarketingAdapter$lib_marketing_release(module, applicationProvider.get(), messageCenterStreamerProvider.get());
  }

  public static MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory create(MarketingModule module, Provider<Application> applicationProvider, Provider<DefaultMessageCenterStreamer> messageCenterStreamerProvider) {
    return new MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory(module, applicationProvider, messageCenterStreamerProvider);
  }

  // Callers of get() never see a null adapter; a null from the module shows up here as a
  // NullPointerException from checkNotNullFromProvides.
  public static AirshipMarketingAdapter provideAirshipMarketingAdapter$lib_marketing_release(MarketingModule instance, Application application, DefaultMessageCenterStreamer messageCenterStreamer) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirshipMarketingAdapter$lib_marketing_release(application, messageCenterStreamer));
  }
}
