/*
 * Dagger factory for the tipping delegate. It keeps providers for the payment setup action and the
 * screen's composite knot. On each get it reads one value from each and builds a delegate through
 * newInstance.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction;
import com.dormeria.ui.screens.ride.status.model.State;
import de.halfbit.knot.CompositeKnot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultShowTippingDelegate_Factory implements Factory<DefaultShowTippingDelegate> {
  private final Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider;

  /**
   * The delegate reads its state stream from this injected knot, apart from the knot that is later
   * passed to its registerPrime.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  public DefaultShowTippingDelegate_Factory(Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider, Provider<CompositeKnot<State>> knotProvider) {
    this.loadPaymentSetupActionProvider = loadPaymentSetupActionProvider;
    this.knotProvider = knotProvider;
  }

  @Override
  public DefaultShowTippingDelegate get() {
    return newInstance(loadPaymentSetupActionProvider.get(), knotProvider.get());
  }

  public static DefaultShowTippingDelegate_Factory create(Provider<LoadPaymentSetupAction> loadPaymentSetupActionProvider, Provider<CompositeKnot<State>> knotProvider) {
    return new DefaultShowTippingDelegate_Factory(loadPaymentSetupActionProvider, knotProvider);
  }

  public static DefaultShowTippingDelegate newInstance(LoadPaymentSetupAction loadPaymentSetupAction, CompositeKnot<State> knot) {
    return new DefaultShowTippingDelegate(loadPaymentSetupAction, knot);
  }
}
