/*
 * Dagger factory that keeps one provider for each constructor argument of
 * DefaultTicketReminderDelegate. On each get() it reads all five in constructor order and builds
 * the delegate through newInstance(). create() only wraps the providers, and newInstance() builds
 * a delegate from plain values.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.DialogData;
import com.dormeria.feature.ride.creation.DialogEvent;
import com.dormeria.feature.ride.creation.actions.SetTicketReminderSeenAction;
import com.dormeria.feature.ride.creation.actions.ShouldShowTicketReminderAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.event.EventQueue;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultTicketReminderDelegate_Factory implements Factory<DefaultTicketReminderDelegate> {
  /**
   * Supplies the knot the delegate stores; the state it watches comes from the knot later passed
   * to registerPrime.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<ShouldShowTicketReminderAction> shouldShowTicketReminderActionProvider;

  private final Provider<SetTicketReminderSeenAction> setTicketReminderSeenActionProvider;

  /**
   * The reminder dialog is accepted into the queue this returns, so it appears only if the screen
   * reads dialogs from that same queue.
   */
  private final Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider;

  /**
   * The state subscription made in registerPrime is added to this instance, and disposing the
   * instance is what ends that subscription.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public DefaultTicketReminderDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<ShouldShowTicketReminderAction> shouldShowTicketReminderActionProvider,
      Provider<SetTicketReminderSeenAction> setTicketReminderSeenActionProvider,
      Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.knotProvider = knotProvider;
    this.shouldShowTicketReminderActionProvider = shouldShowTicketReminderActionProvider;
    this.setTicketReminderSeenActionProvider = setTicketReminderSeenActionProvider;
    this.dialogEventsProvider = dialogEventsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public DefaultTicketReminderDelegate get() {
    // Each call reads every provider again, so two delegates share a queue or a container only if
    // the providers return the same instance.
    return newInstance(knotProvider.get(), shouldShowTicketReminderActionProvider.get(), setTicketReminderSeenActionProvider.get(), dialogEventsProvider.get(), disposablesProvider.get());
  }

  public static DefaultTicketReminderDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<ShouldShowTicketReminderAction> shouldShowTicketReminderActionProvider,
      Provider<SetTicketReminderSeenAction> setTicketReminderSeenActionProvider,
      Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new DefaultTicketReminderDelegate_Factory(knotProvider, shouldShowTicketReminderActionProvider, setTicketReminderSeenActionProvider, dialogEventsProvider, disposablesProvider);
  }

  /**
   * Builds the delegate without providers, for example with a test queue and a test container.
   */
  public static DefaultTicketReminderDelegate newInstance(CompositeKnot<State> knot,
      ShouldShowTicketReminderAction shouldShowTicketReminderAction,
      SetTicketReminderSeenAction setTicketReminderSeenAction,
      EventQueue<DialogData<DialogEvent>> dialogEvents,
      CompositeDisposable disposables) {
    return new DefaultTicketReminderDelegate(knot, shouldShowTicketReminderAction, setTicketReminderSeenAction, dialogEvents, disposables);
  }
}
