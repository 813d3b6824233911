/*
 * Produces the Knot<State, Change> for the credits screen by handing four inputs to a
 * CreditsModule method: a purchase action, an initial-data loading action, an add-payment-method
 * screen action and a side-effect Subject. The module is held directly, and the other four inputs
 * are Providers resolved on every get() in constructor order. Subject<SideEffect> is also the type
 * this package's side-effect factory returns and CreditsViewModel's factory takes. The knot and
 * the view model therefore share one subject when the binding hands both the same instance. A null
 * knot from the module is rejected with an exception.
 */
package com.dormeria.ui.screens.payment.credits;

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;
import com.dormeria.domain.payment.actions.PurchaseServiceCreditsAction;
import com.dormeria.ui.screens.payment.credits.actions.LoadInitialCreditDataAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.halfbit.knot.Knot;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CreditsModule_CreditsKnot$lib_core_releaseFactory implements Factory<Knot<State, Change>> {
  private final CreditsModule module;

  private final Provider<PurchaseServiceCreditsAction> purchaseServiceCreditsActionProvider;

  private final Provider<LoadInitialCreditDataAction> loadInitialCreditDataActionProvider;

  private final Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider;

  /**
   * Resolved anew on each get(). This factory does not keep the subject, so whether it is shared
   * with the view model depends on how the binding is set up.
   */
  private final Provider<Subject<SideEffect>> sideEffectSubjectProvider;

  public CreditsModule_CreditsKnot$lib_core_releaseFactory(CreditsModule module,
      Provider<PurchaseServiceCreditsAction> purchaseServiceCreditsActionProvider,
      Provider<LoadInitialCreditDataAction> loadInitialCreditDataActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<Subject<SideEffect>> sideEffectSubjectProvider) {
    this.module = module;
    this.purchaseServiceCreditsActionProvider = purchaseServiceCreditsActionProvider;
    this.loadInitialCreditDataActionProvider = loadInitialCreditDataActionProvider;
    this.getAddPaymentMethodScreenActionProvider = getAddPaymentMethodScreenActionProvider;
    this.sideEffectSubjectProvider = sideEffectSubjectProvider;
  }

  @Override
  public Knot<State, Change> get() {
    return creditsKnot$lib_core_release(module, purchaseServiceCreditsActionProvider.get(), loadInitialCreditDataActionProvider.get(), getAddPaymentMethodScreenActionProvider.get(), sideEffectSubjectProvider.get());
  }

  public static CreditsModule_CreditsKnot$lib_core_releaseFactory create(CreditsModule module,
      Provider<PurchaseServiceCreditsAction> purchaseServiceCreditsActionProvider,
      Provider<LoadInitialCreditDataAction> loadInitialCreditDataActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<Subject<SideEffect>> sideEffectSubjectProvider) {
    return new CreditsModule_CreditsKnot$lib_core_releaseFactory(module, purchaseServiceCreditsActionProvider, loadInitialCreditDataActionProvider, getAddPaymentMethodScreenActionProvider, sideEffectSubjectProvider);
  }

  public static Knot<State, Change> creditsKnot$lib_core_release(CreditsModule instance,
      PurchaseServiceCreditsAction purchaseServiceCreditsAction,
      LoadInitialCreditDataAction loadInitialCreditDataAction,
      GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction,
      Subject<SideEffect> sideEffectSubject) {
    // Delegates construction to the module and throws a NullPointerException if it returns null
    // instead of a knot.
    return Preconditions.checkNotNullFromProvides(instance.creditsKnot$lib_core_release(purchaseServiceCreditsAction, loadInitialCreditDataAction, getAddPaymentMethodScreenAction, sideEffectSubject));
  }
}
