/*
 * Dagger factory for the fixed station bottom sheet content, whose constructor takes a
 * LocationSelectionDelegate. get() fetches the delegate from the provider, and newInstance passes
 * it on.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one content on every get() around the delegate the provider gives.
 */
public final class FixedStationBottomSheetContent_Factory implements Factory<FixedStationBottomSheetContent> {
  /**
   * Supplies the LocationSelectionDelegate; the content's constructor parameter is named
   * viewModel.
   */
  private final Provider<LocationSelectionDelegate> viewModelProvider;

  public FixedStationBottomSheetContent_Factory(Provider<LocationSelectionDelegate> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public FixedStationBottomSheetContent get() {
    // The delegate is looked up on each call, not held here.
    return newInstance(viewModelProvider.get());
  }

  public static FixedStationBottomSheetContent_Factory create(Provider<LocationSelectionDelegate> viewModelProvider) {
    return new FixedStationBottomSheetContent_Factory(viewModelProvider);
  }

  public static FixedStationBottomSheetContent newInstance(LocationSelectionDelegate viewModel) {
    return new FixedStationBottomSheetContent(viewModel);
  }
}
