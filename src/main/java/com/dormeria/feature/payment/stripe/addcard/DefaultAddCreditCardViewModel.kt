/*
 * View model that drives the add-card flow through a Knot state machine. UI actions enter the
 * machine as Change events, and every output stream is derived from knot.state. The error subject
 * and the Stripe init queue are handed to createKnot so the machine can push into them.
 */
package com.dormeria.feature.payment.stripe.addcard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.stripe.StripeInitAction
import com.dormeria.textref.TextRef
import com.stripe.android.model.CardParams
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultAddCreditCardViewModel @Inject constructor(
    actions: AddCreditCardActions,
    stripeInitAction: StripeInitAction,
) : AddCreditCardViewModel() {

    /**
     * A PublishSubject reaches only current subscribers, so errors emitted while nothing is
     * subscribed are not replayed.
     */
    override val error: PublishSubject<TextRef> = PublishSubject.create<TextRef>()

    private val stripeInitialisation = EventQueue.create<Unit>()

    /**
     * The knot is added to disposables and is disposed along with them.
     */
    private val knot: Knot<State, Change> = createKnot(
        actions = actions,
        stripeInitAction = stripeInitAction,
        error = error,
        stripeInitialisation = stripeInitialisation
    ).also { disposables += it }

    override val stripeConfirmSetup: Observable<suspend Fragment.() -> Unit> =
        knot.state.ofType<State.Creating.Success>().map { it.confirmSetup }

    /**
     * This emits false while in any Creating state and true otherwise; distinctUntilChanged drops
     * repeated values.
     */
    override val inputsEnabled: Observable<Boolean> =
        knot.state.map { it !is State.Creating }.distinctUntilChanged()

    override val processFinished: Observable<Unit> =
        knot.state.ofType<State.Complete>().map { Unit }

    override val loadingVisible: Observable<Boolean> =
        knot.state.map { it is State.Creating }.distinctUntilChanged()

    /**
     * Only the first init event is taken, and the Single errors if the queue completes without
     * emitting one.
     */
    override val stripeInit: Single<Consumable<Unit>> =
        stripeInitialisation.events.firstOrError()

    override fun onSaveClicked(cardParams: CardParams) {
        knot.change.accept(
            Change.Create(
                cardParams = cardParams
            )
        )
    }

    /**
     * The request code and data from the Stripe result enter the state machine as a Save change.
     */
    override fun onStripeResult(requestCode: Int, data: Intent?) {
        knot.change.accept(
            Change.Save(
                requestCode = requestCode,
                data = data
            )
        )
    }
}
