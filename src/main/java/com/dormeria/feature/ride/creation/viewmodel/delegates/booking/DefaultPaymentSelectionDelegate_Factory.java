/*
 * Constructs DefaultPaymentSelectionDelegate for Dagger from the State knot, payment loading,
 * saving and formatting actions, and a TextRef event queue. The static create() wraps six
 * providers into a factory. Each get() resolves all six and forwards them to newInstance(), which
 * calls the constructor. The fields are final, so the sources are fixed once the factory exists.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.SavePreferredPaymentMethodAction;
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultPaymentSelectionDelegate_Factory implements Factory<DefaultPaymentSelectionDelegate> {
  /**
   * The CompositeKnot<State> handed to the delegate; both factories in this package take this same
   * provider type.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider;

  private final Provider<SavePreferredPaymentMethodAction> savePreferredPaymentMethodActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  /**
   * Like the other actions, this is asked once per delegate; the provider decides whether the
   * result is a shared object.
   */
  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  /**
   * This is the same EventQueue<TextRef> type the verification factory takes; whether both receive
   * one queue depends on how that binding is scoped.
   */
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  public DefaultPaymentSelectionDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider,
      Provider<SavePreferredPaymentMethodAction> savePreferredPaymentMethodActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    this.knotProvider = knotProvider;
    this.loadPaymentSetupActionProvider = loadPaymentSetupActionProvider;
    this.savePreferredPaymentMethodActionProvider = savePreferredPaymentMethodActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
  }

  @Override
  public DefaultPaymentSelectionDelegate get() {
    // Calls get() once per provider in parameter order; if a provider throws, no delegate is built
    // and the exception reaches the caller.
    return newInstance(knotProvider.get(), loadPaymentSetupActionProvider.get(), savePreferredPaymentMethodActionProvider.get(), formatPaymentMethodActionProvider.get(), formatMoneyActionProvider.get(), snackbarEventQueueProvider.get());
  }

  public static DefaultPaymentSelectionDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider,
      Provider<SavePreferredPaymentMethodAction> savePreferredPaymentMethodActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    // Wraps the providers without resolving them, so building the factory creates no dependencies.
    return new DefaultPaymentSelectionDelegate_Factory(knotProvider, loadPaymentSetupActionProvider, savePreferredPaymentMethodActionProvider, formatPaymentMethodActionProvider, formatMoneyActionProvider, snackbarEventQueueProvider);
  }

  public static DefaultPaymentSelectionDelegate newInstance(CompositeKnot<State> knot,
      LoadPaymentSetupAction loadPaymentSetupAction,
      SavePreferredPaymentMethodAction savePreferredPaymentMethodAction,
      FormatPaymentMethodAction formatPaymentMethodAction,
      FormatMoneyAction formatMoneyAction, EventQueue<TextRef> snackbarEventQueue) {
    // A direct path to the constructor with resolved objects, in the same argument order get()
    // uses.
    return new DefaultPaymentSelectionDelegate(knot, loadPaymentSetupAction, savePreferredPaymentMethodAction, formatPaymentMethodAction, formatMoneyAction, snackbarEventQueue);
  }
}
