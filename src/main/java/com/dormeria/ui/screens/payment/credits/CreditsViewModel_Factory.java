/*
 * Builds a CreditsViewModel from a money-formatting action, a payment-method formatting action,
 * the credits Knot<State, Change> and the Subject<SideEffect>. get() resolves the four Providers
 * left to right and passes the results to newInstance(), which calls the view model's constructor.
 * The knot and the subject have the same types that the credits module factories produce. This
 * view model and its knot see a common side-effect subject only when both Providers return that
 * same instance.
 */
package com.dormeria.ui.screens.payment.credits;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;

import dagger.internal.Factory;

import de.halfbit.knot.Knot;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<Knot<State, Change>> knotProvider;

  private final Provider<Subject<SideEffect>> sideEffectsProvider;

  public CreditsViewModel_Factory(Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<Knot<State, Change>> knotProvider,
      Provider<Subject<SideEffect>> sideEffectsProvider) {
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.knotProvider = knotProvider;
    this.sideEffectsProvider = sideEffectsProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Nothing is cached: each call fetches a knot and a subject again and builds a new view model
    // around them.
    return newInstance(formatMoneyActionProvider.get(), formatPaymentMethodActionProvider.get(), knotProvider.get(), sideEffectsProvider.get());
  }

  public static CreditsViewModel_Factory create(
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<Knot<State, Change>> knotProvider,
      Provider<Subject<SideEffect>> sideEffectsProvider) {
    return new CreditsViewModel_Factory(formatMoneyActionProvider, formatPaymentMethodActionProvider, knotProvider, sideEffectsProvider);
  }

  public static CreditsViewModel newInstance(FormatMoneyAction formatMoneyAction,
      FormatPaymentMethodAction formatPaymentMethodAction, Knot<State, Change> knot,
      Subject<SideEffect> sideEffects) {
    return new CreditsViewModel(formatMoneyAction, formatPaymentMethodAction, knot, sideEffects);
  }
}
