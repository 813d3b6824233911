/*
 * Builds a MainViewModel from eleven delegates covering snackbars, navigation, back handling,
 * cancellation, time and prebooking-time selection, location selection, payment and ticket
 * reminders, and dialogs. The constructor and create store one provider per delegate. get resolves
 * all eleven in a fixed order and hands them to newInstance, which calls the view model
 * constructor in that same order. The factory holds no state beyond the provider references, so it
 * can be reused for any number of view models.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonClickDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.CancellationDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DialogDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.NavigateBackDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.NavigateDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.PaymentMethodReminderDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.SnackbarDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.TicketReminderDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SnackbarDelegate> snackbarDelegateProvider;

  private final Provider<NavigateDelegate> navigateDelegateProvider;

  private final Provider<CancellationDelegate> cancellationDelegateProvider;

  private final Provider<NavigateBackDelegate> navigateBackDelegateProvider;

  private final Provider<BackButtonClickDelegate> backButtonClickDelegateProvider;

  private final Provider<TimeSelectionDelegate> timeSelectionDelegateProvider;

  /**
   * The same delegate type is injected into PrebookingTimeSelectionBottomSheetContent. Whether
   * that content and this view model share one instance depends on the scope of the provider bound
   * for it.
   */
  private final Provider<PrebookingTimeSelectionDelegate> prebookingTimeSelectionDelegateProvider;

  private final Provider<LocationSelectionDelegate> locationSelectionDelegateProvider;

  private final Provider<PaymentMethodReminderDelegate> paymentMethodReminderDelegateProvider;

  private final Provider<TicketReminderDelegate> ticketReminderDelegateProvider;

  private final Provider<DialogDelegate> dialogDelegateProvider;

  /**
   * Stores the providers without calling them. No delegate is created until get runs, so building
   * the factory triggers no delegate construction.
   */
  public MainViewModel_Factory(Provider<SnackbarDelegate> snackbarDelegateProvider,
      Provider<NavigateDelegate> navigateDelegateProvider,
      Provider<CancellationDelegate> cancellationDelegateProvider,
      Provider<NavigateBackDelegate> navigateBackDelegateProvider,
      Provider<BackButtonClickDelegate> backButtonClickDelegateProvider,
      Provider<TimeSelectionDelegate> timeSelectionDelegateProvider,
      Provider<PrebookingTimeSelectionDelegate> prebookingTimeSelectionDelegateProvider,
      Provider<LocationSelectionDelegate> locationSelectionDelegateProvider,
      Provider<PaymentMethodReminderDelegate> paymentMethodReminderDelegateProvider,
      Provider<TicketReminderDelegate> ticketReminderDelegateProvider,
      Provider<DialogDelegate> dialogDelegateProvider) {
    // The assignments follow the parameter order one to one. All fields are final, so the
    // providers cannot be replaced after construction.
    this.snackbarDelegateProvider = snackbarDelegateProvider;
    this.navigateDelegateProvider = navigateDelegateProvider;
    this.cancellationDelegateProvider = cancellationDelegateProvider;
    this.navigateBackDelegateProvider = navigateBackDelegateProvider;
    this.backButtonClickDelegateProvider = backButtonClickDelegateProvider;
    this.timeSelectionDelegateProvider = timeSelectionDelegateProvider;
    this.prebookingTimeSelectionDelegateProvider = prebookingTimeSelectionDelegateProvider;
    this.locationSelectionDelegateProvider = locationSelectionDelegateProvider;
    this.paymentMethodReminderDelegateProvider = paymentMethodReminderDelegateProvider;
    this.ticketReminderDelegateProvider = ticketReminderDelegateProvider;
    this.dialogDelegateProvider = dialogDelegateProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are asked left to right in parameter order. If creating one delegate throws, the
    // later providers are never called and no view model is built. Every successful call yields a
    // new MainViewModel.
    return newInstance(snackbarDelegateProvider.get(), navigateDelegateProvider.get(), cancellationDelegateProvider.get(), navigateBackDelegateProvider.get(), backButtonClickDelegateProvider.get(), timeSelectionDelegateProvider.get(), prebookingTimeSelectionDelegateProvider.get(), locationSelectionDelegateProvider.get(), paymentMethodReminderDelegateProvider.get(), ticketReminderDelegateProvider.get(), dialogDelegateProvider.get());
  }

  /**
   * Static entry point mirroring the constructor, for code that wires this factory from a set of
   * providers.
   */
  public static MainViewModel_Factory create(Provider<SnackbarDelegate> snackbarDelegateProvider,
      Provider<NavigateDelegate> navigateDelegateProvider,
      Provider<CancellationDelegate> cancellationDelegateProvider,
      Provider<NavigateBackDelegate> navigateBackDelegateProvider,
      Provider<BackButtonClickDelegate> backButtonClickDelegateProvider,
      Provider<TimeSelectionDelegate> timeSelectionDelegateProvider,
      Provider<PrebookingTimeSelectionDelegate> prebookingTimeSelectionDelegateProvider,
      Provider<LocationSelectionDelegate> locationSelectionDelegateProvider,
      Provider<PaymentMethodReminderDelegate> paymentMethodReminderDelegateProvider,
      Provider<TicketReminderDelegate> ticketReminderDelegateProvider,
      Provider<DialogDelegate> dialogDelegateProvider) {
    return new MainViewModel_Factory(snackbarDelegateProvider, navigateDelegateProvider, cancellationDelegateProvider, navigateBackDelegateProvider, backButtonClickDelegateProvider, timeSelectionDelegateProvider, prebookingTimeSelectionDelegateProvider, locationSelectionDelegateProvider, paymentMethodReminderDelegateProvider, ticketReminderDelegateProvider, dialogDelegateProvider);
  }

  /**
   * Direct construction path for a caller that already holds all eleven delegates and needs no
   * providers. The parameter order must stay aligned with get and with the MainViewModel
   * constructor.
   */
  public static MainViewModel newInstance(SnackbarDelegate snackbarDelegate,
      NavigateDelegate navigateDelegate, CancellationDelegate cancellationDelegate,
      NavigateBackDelegate navigateBackDelegate, BackButtonClickDelegate backButtonClickDelegate,
      TimeSelectionDelegate timeSelectionDelegate,
      PrebookingTimeSelectionDelegate prebookingTimeSelectionDelegate,
      LocationSelectionDelegate locationSelectionDelegate,
      PaymentMethodReminderDelegate paymentMethodReminderDelegate,
      TicketReminderDelegate ticketReminderDelegate, DialogDelegate dialogDelegate) {
    return new MainViewModel(snackbarDelegate, navigateDelegate, cancellationDelegate, navigateBackDelegate, backButtonClickDelegate, timeSelectionDelegate, prebookingTimeSelectionDelegate, locationSelectionDelegate, paymentMethodReminderDelegate, ticketReminderDelegate, dialogDelegate);
  }
}
