/*
 * Dagger factory for ButtonsViewModel, holding one provider each for the menu icon, my-location
 * button, back button visibility, back button click and ride state tracking delegates. get() asks
 * every provider once, left to right as Java evaluates arguments, and hands the results to
 * newInstance, which passes them to the constructor unchanged. create wraps the five providers
 * into a new factory, and newInstance serves callers that already hold the delegates.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonClickDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonVisibilityDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.MenuIconDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.MyLocationButtonDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.RideStateTrackingDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new view model from the five delegates, in constructor order.
 */
public final class ButtonsViewModel_Factory implements Factory<ButtonsViewModel> {
  private final Provider<MenuIconDelegate> menuIconDelegateProvider;

  private final Provider<MyLocationButtonDelegate> myLocationButtonDelegateProvider;

  /**
   * BackButtonDelegateModule binds both this type and BackButtonClickDelegate to the ride-scoped
   * DefaultBackButtonDelegate. Within one scope, this provider and the next therefore return the
   * same object.
   */
  private final Provider<BackButtonVisibilityDelegate> backButtonVisibilityDelegateProvider;

  private final Provider<BackButtonClickDelegate> backButtonClickDelegateProvider;

  private final Provider<RideStateTrackingDelegate> rideStateTrackingDelegateProvider;

  /**
   * The constructor only stores the providers. No delegate is created until get() runs, so
   * building the factory touches nothing else.
   */
  public ButtonsViewModel_Factory(Provider<MenuIconDelegate> menuIconDelegateProvider,
      Provider<MyLocationButtonDelegate> myLocationButtonDelegateProvider,
      Provider<BackButtonVisibilityDelegate> backButtonVisibilityDelegateProvider,
      Provider<BackButtonClickDelegate> backButtonClickDelegateProvider,
      Provider<RideStateTrackingDelegate> rideStateTrackingDelegateProvider) {
    this.menuIconDelegateProvider = menuIconDelegateProvider;
    this.myLocationButtonDelegateProvider = myLocationButtonDelegateProvider;
    this.backButtonVisibilityDelegateProvider = backButtonVisibilityDelegateProvider;
    this.backButtonClickDelegateProvider = backButtonClickDelegateProvider;
    this.rideStateTrackingDelegateProvider = rideStateTrackingDelegateProvider;
  }

  @Override
  public ButtonsViewModel get() {
    // Each call builds a new view model, yet scoped delegates behind these providers may already
    // exist and be shared with other view models.
    return newInstance(menuIconDelegateProvider.get(), myLocationButtonDelegateProvider.get(), backButtonVisibilityDelegateProvider.get(), backButtonClickDelegateProvider.get(), rideStateTrackingDelegateProvider.get());
  }

  public static ButtonsViewModel_Factory create(Provider<MenuIconDelegate> menuIconDelegateProvider,
      Provider<MyLocationButtonDelegate> myLocationButtonDelegateProvider,
      Provider<BackButtonVisibilityDelegate> backButtonVisibilityDelegateProvider,
      Provider<BackButtonClickDelegate> backButtonClickDelegateProvider,
      Provider<RideStateTrackingDelegate> rideStateTrackingDelegateProvider) {
    return new ButtonsViewModel_Factory(menuIconDelegateProvider, myLocationButtonDelegateProvider, backButtonVisibilityDelegateProvider, backButtonClickDelegateProvider, rideStateTrackingDelegateProvider);
  }

  public static ButtonsViewModel newInstance(MenuIconDelegate menuIconDelegate,
      MyLocationButtonDelegate myLocationButtonDelegate,
      BackButtonVisibilityDelegate backButtonVisibilityDelegate,
      BackButtonClickDelegate backButtonClickDelegate,
      RideStateTrackingDelegate rideStateTrackingDelegate) {
    return new ButtonsViewModel(menuIconDelegate, myLocationButtonDelegate, backButtonVisibilityDelegate, backButtonClickDelegate, rideStateTrackingDelegate);
  }
}
