/*
 * Builds DefaultBookingDelegate instances for dependency injection from three providers: the
 * CompositeKnot<State>, a snackbar EventQueue<TextRef> and a PurchaseBookingAction. The static
 * create method wraps the providers in a factory. Each get call then pulls one value from every
 * provider and hands them to newInstance, which runs the constructor.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking;

import com.dormeria.domain.payment.actions.PurchaseBookingAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Holds the providers rather than resolved values, so each lookup is deferred until get is called.
 */
public final class DefaultBookingDelegate_Factory implements Factory<DefaultBookingDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  private final Provider<PurchaseBookingAction> purchaseBookingActionProvider;

  public DefaultBookingDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider,
      Provider<PurchaseBookingAction> purchaseBookingActionProvider) {
    this.knotProvider = knotProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
    this.purchaseBookingActionProvider = purchaseBookingActionProvider;
  }

  @Override
  public DefaultBookingDelegate get() {
    // Providers are queried in the order knot, snackbar queue, purchase action. Each call builds a
    // new delegate, though the providers may hand back shared instances.
    return newInstance(knotProvider.get(), snackbarEventQueueProvider.get(), purchaseBookingActionProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried here.
   */
  public static DefaultBookingDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider,
      Provider<PurchaseBookingAction> purchaseBookingActionProvider) {
    return new DefaultBookingDelegate_Factory(knotProvider, snackbarEventQueueProvider, purchaseBookingActionProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a delegate directly, skipping the
   * providers.
   */
  public static DefaultBookingDelegate newInstance(CompositeKnot<State> knot,
      EventQueue<TextRef> snackbarEventQueue, PurchaseBookingAction purchaseBookingAction) {
    return new DefaultBookingDelegate(knot, snackbarEventQueue, purchaseBookingAction);
  }
}
