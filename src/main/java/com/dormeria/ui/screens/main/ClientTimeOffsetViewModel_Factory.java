/*
 * Dagger Factory for ClientTimeOffsetViewModel: get reads a TimeOffsetProvider from its Provider
 * on each call and passes it to newInstance, so each get builds a new view model.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.utils.datetime.TimeOffsetProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientTimeOffsetViewModel_Factory implements Factory<ClientTimeOffsetViewModel> {
  private final Provider<TimeOffsetProvider> timeOffsetProviderProvider;

  public ClientTimeOffsetViewModel_Factory(Provider<TimeOffsetProvider> timeOffsetProviderProvider) {
    this.timeOffsetProviderProvider = timeOffsetProviderProvider;
  }

  @Override
  public ClientTimeOffsetViewModel get() {
    return newInstance(timeOffsetProviderProvider.get());
  }

  public static ClientTimeOffsetViewModel_Factory create(Provider<TimeOffsetProvider> timeOffsetProviderProvider) {
    return new ClientTimeOffsetViewModel_Factory(timeOffsetProviderProvider);
  }

  /**
   * Builds the view model from an offset provider the caller already holds, without a Provider.
   */
  public static ClientTimeOffsetViewModel newInstance(TimeOffsetProvider timeOffsetProvider) {
    return new ClientTimeOffsetViewModel(timeOffsetProvider);
  }
}
