/*
 * Creates a BookingViewModel from four delegates: booking, payment selection, itinerary and ride
 * cancellation. get pulls one instance from each stored provider in constructor order and passes
 * them to newInstance. create wraps providers into a factory, and newInstance constructs the view
 * model straight from ready delegates.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.viewmodel.delegates.CancelRideDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingItineraryDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.PaymentSelectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  private final Provider<BookingDelegate> bookingDelegateProvider;

  private final Provider<PaymentSelectionDelegate> paymentSelectionDelegateProvider;

  private final Provider<BookingItineraryDelegate> bookingItineraryDelegateProvider;

  private final Provider<CancelRideDelegate> cancelRideDelegateProvider;

  public BookingViewModel_Factory(Provider<BookingDelegate> bookingDelegateProvider,
      Provider<PaymentSelectionDelegate> paymentSelectionDelegateProvider,
      Provider<BookingItineraryDelegate> bookingItineraryDelegateProvider,
      Provider<CancelRideDelegate> cancelRideDelegateProvider) {
    this.bookingDelegateProvider = bookingDelegateProvider;
    this.paymentSelectionDelegateProvider = paymentSelectionDelegateProvider;
    this.bookingItineraryDelegateProvider = bookingItineraryDelegateProvider;
    this.cancelRideDelegateProvider = cancelRideDelegateProvider;
  }

  @Override
  public BookingViewModel get() {
    // Every provider is queried on each call, so each get builds a fresh view model. Whether the
    // delegates are shared between those view models depends on the providers' scopes. Arguments
    // are evaluated left to right, so if an earlier provider throws, the later ones are never
    // asked.
    return newInstance(bookingDelegateProvider.get(), paymentSelectionDelegateProvider.get(), bookingItineraryDelegateProvider.get(), cancelRideDelegateProvider.get());
  }

  public static BookingViewModel_Factory create(
      Provider<BookingDelegate> bookingDelegateProvider,
      Provider<PaymentSelectionDelegate> paymentSelectionDelegateProvider,
      Provider<BookingItineraryDelegate> bookingItineraryDelegateProvider,
      Provider<CancelRideDelegate> cancelRideDelegateProvider) {
    return new BookingViewModel_Factory(bookingDelegateProvider, paymentSelectionDelegateProvider, bookingItineraryDelegateProvider, cancelRideDelegateProvider);
  }

  /**
   * The argument order must match the BookingViewModel constructor. The four parameter types all
   * differ, so a mismatch fails at compile time instead of silently swapping delegates.
   */
  public static BookingViewModel newInstance(BookingDelegate bookingDelegate,
      PaymentSelectionDelegate paymentSelectionDelegate,
      BookingItineraryDelegate bookingItineraryDelegate,
      CancelRideDelegate cancelRideDelegate) {
    return new BookingViewModel(bookingDelegate, paymentSelectionDelegate, bookingItineraryDelegate, cancelRideDelegate);
  }
}
