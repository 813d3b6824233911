/*
 * Dagger factory that builds the booking bottom sheet content around a BookingViewModel. get()
 * resolves the view model provider and passes the result to newInstance, which calls the content's
 * constructor.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent;

import com.dormeria.feature.ride.creation.viewmodel.BookingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one content on every get() around the view model the provider gives.
 */
public final class BookingBottomSheetContent_Factory implements Factory<BookingBottomSheetContent> {
  private final Provider<BookingViewModel> viewModelProvider;

  public BookingBottomSheetContent_Factory(Provider<BookingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BookingBottomSheetContent get() {
    // Whether contents share a view model depends on that provider's scope, not on this factory.
    return newInstance(viewModelProvider.get());
  }

  public static BookingBottomSheetContent_Factory create(Provider<BookingViewModel> viewModelProvider) {
    return new BookingBottomSheetContent_Factory(viewModelProvider);
  }

  public static BookingBottomSheetContent newInstance(BookingViewModel viewModel) {
    return new BookingBottomSheetContent(viewModel);
  }
}
