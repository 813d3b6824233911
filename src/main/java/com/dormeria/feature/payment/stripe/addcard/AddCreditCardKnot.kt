package com.dormeria.feature.payment.stripe.addcard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.feature.payment.stripe.R
import com.dormeria.feature.payment.stripe.errorMessage
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.stripe.StripeInitAction
import com.dormeria.textref.TextRef
import com.stripe.android.model.CardParams
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.subjects.Subject

private const val TAG = "AddCreditCardViewModel"

/** The outcome of asking for a setup intent for a card. */
sealed class CreditCardCreationResult {
    /** [confirmSetup] confirms the card with Stripe; it runs with the screen as receiver. */
    class Success(val confirmSetup: suspend Fragment.() -> Unit) : CreditCardCreationResult()

    /** [message] is null when there is nothing (more) to tell the user. */
    data class Error(val message: TextRef?) : CreditCardCreationResult()
}

sealed class State {
    object Idle : State()

    /** From the save click until the card is stored or has failed. */
    sealed class Creating : State() {
        object RequestingSetupIntent : Creating()

        /** The setup intent is there; Stripe confirms the card and answers by activity result. */
        class Success(val confirmSetup: suspend Fragment.() -> Unit) : Creating()
    }

    object Complete : State()
}

sealed class Change {
    data class Create(val cardParams: CardParams) : Change()
    data class Save(val requestCode: Int, val data: Intent?) : Change()
    data class Created(val result: CreditCardCreationResult) : Change()
    data class Saved(val result: PaymentMethodsResult) : Change()
}

internal sealed class Action {
    data class Create(val cardParams: CardParams) : Action()
    data class Save(val requestCode: Int, val data: Intent?) : Action()
}

/**
 * Sets Stripe up first (then [stripeInitialisation] lets the screen show the card widget); a save
 * asks the backend for a setup intent, Stripe confirms it, and the confirmed card is stored.
 * Messages for the user go to [error].
 */
internal fun createKnot(
    actions: AddCreditCardActions,
    stripeInitAction: StripeInitAction,
    error: Subject<TextRef>,
    stripeInitialisation: EventQueue<Unit>,
): Knot<State, Change> = knot<State, Change, Action> {
    enableLogging(TAG)

    state {
        initial = State.Idle
    }
    changes {
        reduce { change ->
            when (change) {
                is Change.Create -> when (this) {
                    State.Idle -> State.Creating.RequestingSetupIntent + Action.Create(change.cardParams)
                    else -> only
                }
                is Change.Created -> when (val result = change.result) {
                    is CreditCardCreationResult.Success -> State.Creating.Success(result.confirmSetup).only
                    is CreditCardCreationResult.Error -> State.Idle.only
                }
                is Change.Save -> this + Action.Save(change.requestCode, change.data)
                is Change.Saved -> when (change.result) {
                    is PaymentMethodsResult.Success -> State.Complete.only
                    else -> State.Idle.only
                }
            }
        }
    }
    actions {
        perform<Action.Create> {
            switchMapSingle { actions.createCreditCard(it.cardParams) }
                .doOnNext { result -> if (result is CreditCardCreationResult.Error) result.message?.let(error::onNext) }
                .map { Change.Created(it) }
        }
        perform<Action.Save> {
            switchMapMaybe { actions.saveCreditCard(it.requestCode, it.data) }
                .doOnNext { result -> result.errorMessage()?.let(error::onNext) }
                .map { Change.Saved(it) }
        }
    }
    events {
        source {
            stripeInitAction()
                .doOnComplete { stripeInitialisation.accept(Unit) }
                .doOnError { throwable ->
                    logWarn(TAG, throwable)
                    error.onNext(TextRef.stringRes(R.string.common_error_generic))
                }
                .onErrorComplete()
                .toObservable<Change>()
        }
    }
}
