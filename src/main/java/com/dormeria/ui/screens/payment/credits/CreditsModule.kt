/*
 * Wires the credits screen for Dagger: it includes the bindings of the two loading actions,
 * provides one shared publish subject for side effects, and builds the knot from the purchase,
 * initial-data and add-payment-method actions. The knot's side-effect callback pushes each effect
 * into that subject, and the view model reads the effects from it.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PurchaseServiceCreditsAction
import com.dormeria.ui.screens.payment.credits.actions.LoadCreditPackagesAction
import com.dormeria.ui.screens.payment.credits.actions.LoadInitialCreditDataAction
import dagger.Module
import dagger.Provides
import de.halfbit.knot.Knot
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Singleton

@Module(includes = [
    LoadCreditPackagesAction.Binder::class,
    LoadInitialCreditDataAction.Binder::class
])
internal class CreditsModule {

    /**
     * The singleton scope gives the knot's callback and the view model the same subject. A
     * PublishSubject replays nothing, so effects emitted before anyone subscribes are lost.
     */
    @Provides
    @Singleton
    @JvmName("creditsSideEffectSubject\$lib_core_release")
    internal fun creditsSideEffectSubject(): Subject<SideEffect> = PublishSubject.create()

    @Provides
    @JvmName("creditsKnot\$lib_core_release")
    internal fun creditsKnot(
        purchaseServiceCreditsAction: PurchaseServiceCreditsAction,
        loadInitialCreditDataAction: LoadInitialCreditDataAction,
        getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
        sideEffectSubject: Subject<SideEffect>
    ): Knot<State, Change> = buildCreditsKnot(
        purchaseServiceCreditsAction,
        loadInitialCreditDataAction,
        getAddPaymentMethodScreenAction
    ) { sideEffectSubject.onNext(it) }
}
