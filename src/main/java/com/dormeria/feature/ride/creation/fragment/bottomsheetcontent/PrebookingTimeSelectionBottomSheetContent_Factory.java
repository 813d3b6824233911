/*
 * Supplies PrebookingTimeSelectionBottomSheetContent instances, each built around a
 * PrebookingTimeSelectionDelegate fetched from the injected provider.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrebookingTimeSelectionBottomSheetContent_Factory implements Factory<PrebookingTimeSelectionBottomSheetContent> {
  private final Provider<PrebookingTimeSelectionDelegate> viewModelProvider;

  public PrebookingTimeSelectionBottomSheetContent_Factory(
      Provider<PrebookingTimeSelectionDelegate> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public PrebookingTimeSelectionBottomSheetContent get() {
    // Nothing is cached here: each call asks the provider again and builds a new content object.
    // Whether two contents share one delegate depends on that provider's own scoping.
    return newInstance(viewModelProvider.get());
  }

  public static PrebookingTimeSelectionBottomSheetContent_Factory create(
      Provider<PrebookingTimeSelectionDelegate> viewModelProvider) {
    return new PrebookingTimeSelectionBottomSheetContent_Factory(viewModelProvider);
  }

  public static PrebookingTimeSelectionBottomSheetContent newInstance(
      PrebookingTimeSelectionDelegate viewModel) {
    return new PrebookingTimeSelectionBottomSheetContent(viewModel);
  }
}
