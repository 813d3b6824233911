/*
 * Exposes the marketing logout listener under the lifecycle LogoutListener type. It fetches a
 * MarketingManagerLogoutListener from its provider and passes it to the module's
 * provideLogoutListener$lib_marketing_release, which returns the LogoutListener.
 */
package com.dormeria.marketing;

import com.dormeria.lifecycle.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory implements Factory<LogoutListener> {
  private final MarketingModule module;

  private final Provider<MarketingManagerLogoutListener> listenerProvider;

  public MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory(MarketingModule module, Provider<MarketingManagerLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LogoutListener get() {
    // The listener provider is resolved on every call, since this class holds no listener of its
    // own.
    return provideLogoutListener$lib_marketing_release(module, listenerProvider.get());
  }

  public static MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory create(MarketingModule module, Provider<MarketingManagerLogoutListener> listenerProvider) {
    return new MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory(module, listenerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
  // point instead of passing it on.
  public static LogoutListener provideLogoutListener$lib_marketing_release(MarketingModule instance, MarketingManagerLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutListener$lib_marketing_release(listener));
  }
}
