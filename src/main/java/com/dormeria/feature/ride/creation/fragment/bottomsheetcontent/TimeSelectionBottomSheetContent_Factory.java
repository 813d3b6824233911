/*
 * Dagger factory building the time selection bottom sheet content around a TimeSelectionDelegate.
 * get() takes the delegate from its provider and hands it to newInstance.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one content on every get() around the delegate the provider gives.
 */
public final class TimeSelectionBottomSheetContent_Factory implements Factory<TimeSelectionBottomSheetContent> {
  /**
   * The only dependency; create and the constructor just store it.
   */
  private final Provider<TimeSelectionDelegate> viewModelProvider;

  public TimeSelectionBottomSheetContent_Factory(Provider<TimeSelectionDelegate> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public TimeSelectionBottomSheetContent get() {
    // Each call asks the provider again, so this factory caches nothing.
    return newInstance(viewModelProvider.get());
  }

  public static TimeSelectionBottomSheetContent_Factory create(Provider<TimeSelectionDelegate> viewModelProvider) {
    return new TimeSelectionBottomSheetContent_Factory(viewModelProvider);
  }

  public static TimeSelectionBottomSheetContent newInstance(TimeSelectionDelegate viewModel) {
    return new TimeSelectionBottomSheetContent(viewModel);
  }
}
