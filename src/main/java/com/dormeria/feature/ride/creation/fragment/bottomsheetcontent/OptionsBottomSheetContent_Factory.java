/*
 * Dagger factory for the options bottom sheet content. get() takes an OptionsDelegate from the
 * provider, and newInstance passes it to the content's constructor, whose parameter is named
 * viewModel.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.OptionsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one content on every get() around the delegate the provider gives.
 */
public final class OptionsBottomSheetContent_Factory implements Factory<OptionsBottomSheetContent> {
  private final Provider<OptionsDelegate> viewModelProvider;

  public OptionsBottomSheetContent_Factory(Provider<OptionsDelegate> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public OptionsBottomSheetContent get() {
    // The delegate is requested again on each call, so whether contents share one follows the
    // provider's scope.
    return newInstance(viewModelProvider.get());
  }

  public static OptionsBottomSheetContent_Factory create(Provider<OptionsDelegate> viewModelProvider) {
    return new OptionsBottomSheetContent_Factory(viewModelProvider);
  }

  public static OptionsBottomSheetContent newInstance(OptionsDelegate viewModel) {
    return new OptionsBottomSheetContent(viewModel);
  }
}
