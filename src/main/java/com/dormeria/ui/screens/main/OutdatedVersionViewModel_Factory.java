/*
 * Dagger factory for OutdatedVersionViewModel. create only stores the two providers. Each get()
 * asks both providers for their current value and hands them to newInstance, which calls the
 * constructor, so every get() returns a new view model.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutdatedVersionViewModel_Factory implements Factory<OutdatedVersionViewModel> {
  private final Provider<AppVersionOutdatedProvider> appVersionOutdatedProviderProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public OutdatedVersionViewModel_Factory(Provider<AppVersionOutdatedProvider> appVersionOutdatedProviderProvider, Provider<IokiService> iokiServiceProvider) {
    this.appVersionOutdatedProviderProvider = appVersionOutdatedProviderProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public OutdatedVersionViewModel get() {
    return newInstance(appVersionOutdatedProviderProvider.get(), iokiServiceProvider.get());
  }

  public static OutdatedVersionViewModel_Factory create(Provider<AppVersionOutdatedProvider> appVersionOutdatedProviderProvider, Provider<IokiService> iokiServiceProvider) {
    return new OutdatedVersionViewModel_Factory(appVersionOutdatedProviderProvider, iokiServiceProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without any
   * providers; the arguments follow the constructor's order.
   */
  public static OutdatedVersionViewModel newInstance(AppVersionOutdatedProvider appVersionOutdatedProvider, IokiService iokiService) {
    return new OutdatedVersionViewModel(appVersionOutdatedProvider, iokiService);
  }
}
