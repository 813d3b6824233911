/*
 * Dagger factory for BottomSheetViewModel, holding a provider of the default bottom sheet
 * delegate. get() asks that provider for a delegate and passes it to newInstance, and create wraps
 * a provider into a new factory. The view model class is ride-scoped and this factory keeps no
 * instance itself, so any reuse within the scope comes from how the component wraps this factory.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBottomSheetDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new view model.
 */
public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
  private final Provider<DefaultBottomSheetDelegate> bottomSheetDelegateProvider;

  public BottomSheetViewModel_Factory(Provider<DefaultBottomSheetDelegate> bottomSheetDelegateProvider) {
    this.bottomSheetDelegateProvider = bottomSheetDelegateProvider;
  }

  @Override
  public BottomSheetViewModel get() {
    return newInstance(bottomSheetDelegateProvider.get());
  }

  public static BottomSheetViewModel_Factory create(Provider<DefaultBottomSheetDelegate> bottomSheetDelegateProvider) {
    return new BottomSheetViewModel_Factory(bottomSheetDelegateProvider);
  }

  public static BottomSheetViewModel newInstance(DefaultBottomSheetDelegate bottomSheetDelegate) {
    return new BottomSheetViewModel(bottomSheetDelegate);
  }
}
