/*
 * Dagger factory for the @Origin binding. It differs from the destination factory only in calling
 * provideOriginContent, so its content gets Lounge.Departure.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new origin content on each get().
 */
public final class LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory implements Factory<LocationSelectionBottomSheetContent> {
  private final LocationSelectionBottomSheetContentModule module;

  /**
   * Resolved again on every get(); the factory stores no delegate itself.
   */
  private final Provider<LocationSelectionDelegate> delegateProvider;

  public LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory(LocationSelectionBottomSheetContentModule module, Provider<LocationSelectionDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LocationSelectionBottomSheetContent get() {
    // Passes the stored module, because provideOriginContent is an instance method of a
    // non-abstract module class.
    return provideOriginContent(module, delegateProvider.get());
  }

  public static LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory create(LocationSelectionBottomSheetContentModule module, Provider<LocationSelectionDelegate> delegateProvider) {
    return new LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory(module, delegateProvider);
  }

  public static LocationSelectionBottomSheetContent provideOriginContent(LocationSelectionBottomSheetContentModule instance, LocationSelectionDelegate delegate) {
    // Rejects a null result with a NullPointerException before it reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOriginContent(delegate));
  }
}
