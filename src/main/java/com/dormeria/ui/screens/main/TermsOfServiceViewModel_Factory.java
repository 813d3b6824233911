/*
 * Dagger factory for TermsOfServiceViewModel: create keeps the single provider, and each get()
 * resolves it and passes the result to newInstance, which constructs a new view model every time.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfServiceViewModel_Factory implements Factory<TermsOfServiceViewModel> {
  private final Provider<TosNotAcceptedProvider> tosNotAcceptedProviderProvider;

  public TermsOfServiceViewModel_Factory(Provider<TosNotAcceptedProvider> tosNotAcceptedProviderProvider) {
    this.tosNotAcceptedProviderProvider = tosNotAcceptedProviderProvider;
  }

  @Override
  public TermsOfServiceViewModel get() {
    return newInstance(tosNotAcceptedProviderProvider.get());
  }

  public static TermsOfServiceViewModel_Factory create(Provider<TosNotAcceptedProvider> tosNotAcceptedProviderProvider) {
    return new TermsOfServiceViewModel_Factory(tosNotAcceptedProviderProvider);
  }

  /**
   * Usable without providers when the dependency is already at hand.
   */
  public static TermsOfServiceViewModel newInstance(TosNotAcceptedProvider tosNotAcceptedProvider) {
    return new TermsOfServiceViewModel(tosNotAcceptedProvider);
  }
}
