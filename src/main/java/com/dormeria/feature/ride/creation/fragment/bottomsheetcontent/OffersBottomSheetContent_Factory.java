/*
 * Builds an OffersBottomSheetContent around a RideOfferDelegate taken from the injected provider.
 * get asks that provider again on every call, so whether two contents share one delegate depends
 * on how the provider is scoped. create wraps a provider into a factory, and newInstance builds
 * the content directly.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.RideOfferDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersBottomSheetContent_Factory implements Factory<OffersBottomSheetContent> {
  private final Provider<RideOfferDelegate> viewModelProvider;

  public OffersBottomSheetContent_Factory(Provider<RideOfferDelegate> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public OffersBottomSheetContent get() {
    return newInstance(viewModelProvider.get());
  }

  public static OffersBottomSheetContent_Factory create(
      Provider<RideOfferDelegate> viewModelProvider) {
    return new OffersBottomSheetContent_Factory(viewModelProvider);
  }

  public static OffersBottomSheetContent newInstance(RideOfferDelegate viewModel) {
    return new OffersBottomSheetContent(viewModel);
  }
}
