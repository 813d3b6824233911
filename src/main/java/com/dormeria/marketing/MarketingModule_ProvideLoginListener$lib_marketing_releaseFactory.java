/*
 * Exposes the marketing login listener under the lifecycle LoginListener type. It fetches a
 * MarketingManagerLoginListener from its provider and passes it to the module's
 * provideLoginListener$lib_marketing_release, which returns the LoginListener.
 */
package com.dormeria.marketing;

import com.dormeria.lifecycle.LoginListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory implements Factory<LoginListener> {
  private final MarketingModule module;

  private final Provider<MarketingManagerLoginListener> listenerProvider;

  public MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManagerLoginListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LoginListener get() {
    // The listener provider is resolved on every call, since this class holds no listener of its
    // own.
    return provideLoginListener$lib_marketing_release(module, listenerProvider.get());
  }

  public static MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManagerLoginListener> listenerProvider) {
    return new MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory(module, listenerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
  // point instead of passing it on.
  public static LoginListener provideLoginListener$lib_marketing_release(MarketingModule instance, MarketingManagerLoginListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginListener$lib_marketing_release(listener));
  }
}
