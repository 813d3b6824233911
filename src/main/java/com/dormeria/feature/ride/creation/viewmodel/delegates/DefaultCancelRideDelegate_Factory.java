/*
 * Supplies DefaultCancelRideDelegate instances for Dagger. At each get() call it resolves a
 * CancelRideAction and an EventQueue of TextRef and passes both to newInstance; the constructor
 * and create() only keep the providers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.CancelRideAction;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCancelRideDelegate_Factory implements Factory<DefaultCancelRideDelegate> {
  private final Provider<CancelRideAction> cancelRideActionProvider;

  /**
   * The binding must match the exact generic type EventQueue<TextRef>. This factory only forwards
   * the queue to the delegate as the second constructor argument.
   */
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  public DefaultCancelRideDelegate_Factory(Provider<CancelRideAction> cancelRideActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    this.cancelRideActionProvider = cancelRideActionProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
  }

  @Override
  public DefaultCancelRideDelegate get() {
    // Resolves both providers in order on each call, so every call yields a new delegate.
    return newInstance(cancelRideActionProvider.get(), snackbarEventQueueProvider.get());
  }

  public static DefaultCancelRideDelegate_Factory create(
      Provider<CancelRideAction> cancelRideActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    return new DefaultCancelRideDelegate_Factory(cancelRideActionProvider, snackbarEventQueueProvider);
  }

  public static DefaultCancelRideDelegate newInstance(CancelRideAction cancelRideAction,
      EventQueue<TextRef> snackbarEventQueue) {
    return new DefaultCancelRideDelegate(cancelRideAction, snackbarEventQueue);
  }
}
