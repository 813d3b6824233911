/*
 * Dagger factory for the @Destination binding. It holds the module instance and a delegate
 * provider. get() resolves the delegate and calls the module's provideDestinationContent through
 * the static helper.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new destination content on each get().
 */
public final class LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory implements Factory<LocationSelectionBottomSheetContent> {
  /**
   * The module has no state, but provideDestinationContent is an instance method, so the factory
   * has to keep a module object to call it on.
   */
  private final LocationSelectionBottomSheetContentModule module;

  private final Provider<LocationSelectionDelegate> delegateProvider;

  public LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory(LocationSelectionBottomSheetContentModule module, Provider<LocationSelectionDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public LocationSelectionBottomSheetContent get() {
    // The delegate is resolved anew on every call, so each content gets whatever the delegate
    // provider hands out.
    return provideDestinationContent(module, delegateProvider.get());
  }

  public static LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory create(LocationSelectionBottomSheetContentModule module, Provider<LocationSelectionDelegate> delegateProvider) {
    return new LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory(module, delegateProvider);
  }

  public static LocationSelectionBottomSheetContent provideDestinationContent(LocationSelectionBottomSheetContentModule instance, LocationSelectionDelegate delegate) {
    // checkNotNullFromProvides throws a NullPointerException when the provides method returns
    // null, so the binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationContent(delegate));
  }
}
