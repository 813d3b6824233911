/*
 * Builds RideDetailsViewModel for dependency injection from three providers: the ride observer,
 * the money formatter and the payment method formatter. create() only stores them; get() resolves
 * all three and passes them in the constructor's order to newInstance, which calls the
 * constructor.
 */
package com.dormeria.ui.screens.ride.status.details;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.plugins.ride.RideObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideDetailsViewModel_Factory implements Factory<RideDetailsViewModel> {
  private final Provider<RideObserver> rideObserverProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  public RideDetailsViewModel_Factory(Provider<RideObserver> rideObserverProvider, Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider) {
    this.rideObserverProvider = rideObserverProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
  }

  @Override
  public RideDetailsViewModel get() {
    // Every call resolves the providers again and returns a new view model, so any sharing of one
    // instance has to happen outside this factory.
    return newInstance(rideObserverProvider.get(), formatMoneyActionProvider.get(), formatPaymentMethodActionProvider.get());
  }

  public static RideDetailsViewModel_Factory create(Provider<RideObserver> rideObserverProvider, Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider) {
    return new RideDetailsViewModel_Factory(rideObserverProvider, formatMoneyActionProvider, formatPaymentMethodActionProvider);
  }

  /**
   * Builds the view model straight from dependencies already at hand; the argument order must
   * match the constructor.
   */
  public static RideDetailsViewModel newInstance(RideObserver rideObserver, FormatMoneyAction formatMoneyAction, FormatPaymentMethodAction formatPaymentMethodAction) {
    return new RideDetailsViewModel(rideObserver, formatMoneyAction, formatPaymentMethodAction);
  }
}
