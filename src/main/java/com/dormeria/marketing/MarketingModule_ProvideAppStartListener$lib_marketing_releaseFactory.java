/*
 * Exposes the marketing start-up listener under the lifecycle AppStartListener type. It fetches a
 * MarketingManagerAppStartListener from its provider and passes it to the module's
 * provideAppStartListener$lib_marketing_release, which returns the AppStartListener.
 */
package com.dormeria.marketing;

import com.dormeria.lifecycle.AppStartListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory implements Factory<AppStartListener> {
  private final MarketingModule module;

  private final Provider<MarketingManagerAppStartListener> listenerProvider;

  public MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManagerAppStartListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public AppStartListener get() {
    // The listener provider is resolved on every call, since this class holds no listener of its
    // own.
    return provideAppStartListener$lib_marketing_release(module, listenerProvider.get());
  }

  public static MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManagerAppStartListener> listenerProvider) {
    return new MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory(module, listenerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
  // point instead of passing it on.
  public static AppStartListener provideAppStartListener$lib_marketing_release(MarketingModule instance, MarketingManagerAppStartListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStartListener$lib_marketing_release(listener));
  }
}
