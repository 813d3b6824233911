/*
 * Dagger factory for DefaultPaymentMethodReminderDelegate. get() asks each of five providers once
 * and passes the values to newInstance(), which calls the constructor. That constructor subscribes
 * to the knot in its init block, so every delegate built here starts watching for the Options step
 * at once.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.DialogData;
import com.dormeria.feature.ride.creation.DialogEvent;
import com.dormeria.feature.ride.creation.actions.ShouldShowPaymentMethodReminderAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.navigator.destination.Destination;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate, which starts watching the knot at once.
 */
public final class DefaultPaymentMethodReminderDelegate_Factory implements Factory<DefaultPaymentMethodReminderDelegate> {
  /**
   * Read on every get(). The knot given here is the one whose Ready states in Options the new
   * delegate waits for.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * Supplies the suspend check that decides, after the first Options state, whether the dialog is
   * shown at all.
   */
  private final Provider<ShouldShowPaymentMethodReminderAction> shouldShowPaymentMethodReminderActionProvider;

  /**
   * Supplies the queue that receives the payment overview destination when the reminder is
   * confirmed.
   */
  private final Provider<EventQueue<Destination>> navigationEventsProvider;

  /**
   * Supplies the queue that receives the reminder dialog.
   */
  private final Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider;

  /**
   * The delegate adds its one subscription to the composite returned here. Disposing that
   * composite is what stops a delegate that has not yet shown the dialog.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public DefaultPaymentMethodReminderDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<ShouldShowPaymentMethodReminderAction> shouldShowPaymentMethodReminderActionProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider,
      Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.knotProvider = knotProvider;
    this.shouldShowPaymentMethodReminderActionProvider = shouldShowPaymentMethodReminderActionProvider;
    this.navigationEventsProvider = navigationEventsProvider;
    this.dialogEventsProvider = dialogEventsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public DefaultPaymentMethodReminderDelegate get() {
    // Every call subscribes another delegate to the knot. Two delegates built from this factory
    // would each run the check and could each queue a dialog.
    return newInstance(knotProvider.get(), shouldShowPaymentMethodReminderActionProvider.get(), navigationEventsProvider.get(), dialogEventsProvider.get(), disposablesProvider.get());
  }

  public static DefaultPaymentMethodReminderDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<ShouldShowPaymentMethodReminderAction> shouldShowPaymentMethodReminderActionProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider,
      Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // Only stores the providers. No subscription starts until get() or newInstance() runs.
    return new DefaultPaymentMethodReminderDelegate_Factory(knotProvider, shouldShowPaymentMethodReminderActionProvider, navigationEventsProvider, dialogEventsProvider, disposablesProvider);
  }

  public static DefaultPaymentMethodReminderDelegate newInstance(CompositeKnot<State> knot,
      ShouldShowPaymentMethodReminderAction shouldShowPaymentMethodReminderAction,
      EventQueue<Destination> navigationEvents,
      EventQueue<DialogData<DialogEvent>> dialogEvents,
      CompositeDisposable disposables) {
    // Construction is not inert: the subscription is made here, before the delegate is returned.
    return new DefaultPaymentMethodReminderDelegate(knot, shouldShowPaymentMethodReminderAction, navigationEvents, dialogEvents, disposables);
  }
}
