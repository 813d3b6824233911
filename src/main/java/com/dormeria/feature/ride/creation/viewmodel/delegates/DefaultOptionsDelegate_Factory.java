/*
 * Dagger factory for DefaultOptionsDelegate, which takes six inputs: the knot, three ride actions
 * and two event queues. create() stores one provider for each input. get() asks every provider
 * once, in constructor order, and passes the values to newInstance(), which calls the constructor
 * directly. The factory holds only providers, so the delegate sees whatever each provider returns
 * at that moment.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.CreateRideAction;
import com.dormeria.feature.ride.creation.actions.FormatBookingTimeAction;
import com.dormeria.feature.ride.creation.actions.SaveDefaultPassengerAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.navigator.destination.Destination;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultOptionsDelegate_Factory implements Factory<DefaultOptionsDelegate> {
  /**
   * Read first on each get(), because the knot is the first argument of the constructor.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * One provider per action. Each is read once per get(), in the order of the constructor's
   * arguments.
   */
  private final Provider<CreateRideAction> createRideActionProvider;

  private final Provider<SaveDefaultPassengerAction> saveDefaultPassengerActionProvider;

  private final Provider<FormatBookingTimeAction> formatBookingTimeActionProvider;

  /**
   * The two event queues differ only in their type argument, Destination here and TextRef below,
   * and that is how Dagger tells the two bindings apart.
   */
  private final Provider<EventQueue<Destination>> navigationEventsProvider;

  /**
   * Supplies the queue for TextRef messages. It is read last on each get().
   */
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  public DefaultOptionsDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<CreateRideAction> createRideActionProvider,
      Provider<SaveDefaultPassengerAction> saveDefaultPassengerActionProvider,
      Provider<FormatBookingTimeAction> formatBookingTimeActionProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    this.knotProvider = knotProvider;
    this.createRideActionProvider = createRideActionProvider;
    this.saveDefaultPassengerActionProvider = saveDefaultPassengerActionProvider;
    this.formatBookingTimeActionProvider = formatBookingTimeActionProvider;
    this.navigationEventsProvider = navigationEventsProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
  }

  @Override
  public DefaultOptionsDelegate get() {
    // Six provider reads happen per call, in order: knot, create ride action, save default
    // passenger action, format booking time action, navigation queue and snackbar queue.
    return newInstance(knotProvider.get(), createRideActionProvider.get(), saveDefaultPassengerActionProvider.get(), formatBookingTimeActionProvider.get(), navigationEventsProvider.get(), snackbarEventQueueProvider.get());
  }

  public static DefaultOptionsDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<CreateRideAction> createRideActionProvider,
      Provider<SaveDefaultPassengerAction> saveDefaultPassengerActionProvider,
      Provider<FormatBookingTimeAction> formatBookingTimeActionProvider,
      Provider<EventQueue<Destination>> navigationEventsProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    // Only stores the providers. Nothing is read until get() is called.
    return new DefaultOptionsDelegate_Factory(knotProvider, createRideActionProvider, saveDefaultPassengerActionProvider, formatBookingTimeActionProvider, navigationEventsProvider, snackbarEventQueueProvider);
  }

  public static DefaultOptionsDelegate newInstance(CompositeKnot<State> knot,
      CreateRideAction createRideAction,
      SaveDefaultPassengerAction saveDefaultPassengerAction,
      FormatBookingTimeAction formatBookingTimeAction,
      EventQueue<Destination> navigationEvents,
      EventQueue<TextRef> snackbarEventQueue) {
    // Passes the arguments straight through in the same order, so any change to the constructor's
    // parameters has to be matched here.
    return new DefaultOptionsDelegate(knot, createRideAction, saveDefaultPassengerAction, formatBookingTimeAction, navigationEvents, snackbarEventQueue);
  }
}
