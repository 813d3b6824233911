/*
 * Runs the credit card list as a Knot state machine. The card stream and user input enter as
 * Changes. The reducer updates a State of cards plus a loading flag and may emit an Action, whose
 * handler calls the payment actions and feeds a Change back. The screen reads the items and the
 * loading bar from knot.state, while errors and add-card destinations bypass the state and go out
 * through their own publishers. The knot joins disposables at construction and is torn down with
 * the view model.
 */
package com.dormeria.ui.screens.payment.cards

import com.dormeria.R
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The cards come from the payment method stream; deleting one shows the loading bar until the
 * stream has the list without it.
 */
class DefaultCreditCardListViewModel @Inject constructor(
    private val actions: CreditCardListActions,
    private val formatPaymentMethodAction: FormatPaymentMethodAction,
    private val getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
) : CreditCardListViewModel() {

    /**
     * A PublishSubject, so an error reaches only current subscribers and is not replayed to later
     * ones.
     */
    override val error = PublishSubject.create<TextRef>()

    private val addScreens = EventPublisher.create<Destination>()

    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            // Loading starts true so the bar shows until the card stream sends its first list.
            initial = State(cards = emptyList(), loading = true)
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.CardsLoaded -> copy(cards = change.cards, loading = false).only
                    is Change.Delete -> copy(loading = true) + Action.Delete(change.id)
                    // Ends loading whether the removal worked or not; on failure the cards stay as
                    // they were and the message goes to error.
                    Change.Done -> copy(loading = false).only
                    Change.Add -> this + Action.OpenAddScreen
                }
            }
        }
        actions {
            perform<Action.Delete> {
                // Each removal result yields exactly one Done, since the Single does not fail;
                // flatMapSingle lets several removals run side by side.
                flatMapSingle { actions.removeCreditCard(it.id) }
                    .doOnNext { result -> result.errorMessage()?.let(error::onNext) }
                    .map { Change.Done }
            }
            perform<Action.OpenAddScreen> {
                // switchMapSingle drops an unfinished lookup when add is tapped again; this
                // handler emits no Change, so state is untouched.
                switchMapSingle { getAddPaymentMethodScreenAction(GetAddPaymentMethodScreenAction.Type.CreditCard) }
                    .doOnNext { result ->
                        when (result) {
                            is GetAddPaymentMethodScreenAction.Result.Success -> addScreens.publish(result.destination)
                            GetAddPaymentMethodScreenAction.Result.Failure -> error.onNext(TextRef.stringRes(R.string.common_error_generic))
                        }
                    }
                    .flatMap { Observable.empty<Change>() }
            }
        }
        events {
            // Each list from the stream replaces the cards and clears loading, which is how a
            // finished removal becomes visible.
            source { actions.creditCards().map { Change.CardsLoaded(it) } }
        }
    }

    init {
        disposables += knot
    }

    /**
     * Items are rebuilt on every state, with delete disabled while loading is true.
     */
    override val creditCardItems: Observable<List<CreditCardItem>> = knot.state
        .map { state -> state.cards.map { it.toItem(deleteEnabled = !state.loading) } }

    /**
     * E.g. Done followed by CardsLoaded both leave loading false, and only one false reaches the
     * screen.
     */
    override val isLoadingVisible: Observable<Boolean> = knot.state.map { it.loading }.distinctUntilChanged()

    override val actionOpenAddCreditCardScreen: Observable<Destination> = addScreens.events

    override fun onAddCard() = knot.change.accept(Change.Add)

    /**
     * A card without an expiration gets an empty subtext; the delete callback sends this card's id
     * into the knot.
     */
    private fun PaymentMethod.Card.toItem(deleteEnabled: Boolean) = CreditCardItem(
        text = formatPaymentMethodAction(this),
        subText = expiration?.let { TextRef.stringRes(R.string.credit_card_list_expiration, it) } ?: TextRef.EMPTY,
        isDeleteEnabled = deleteEnabled,
        onDeleteClicked = { knot.change.accept(Change.Delete(id)) },
    )

    private data class State(val cards: List<PaymentMethod.Card>, val loading: Boolean)

    private sealed class Change {
        data class CardsLoaded(val cards: List<PaymentMethod.Card>) : Change()
        data class Delete(val id: String) : Change()
        object Done : Change()
        object Add : Change()
    }

    private sealed class Action {
        data class Delete(val id: String) : Action()
        object OpenAddScreen : Action()
    }

    private companion object {
        const val TAG = "CreditCardListViewModel"
    }
}

/** What to tell the user about a failed change of the payment methods; null when nothing. */
internal fun PaymentMethodsResult.errorMessage(): TextRef? = when (this) {
    is PaymentMethodsResult.Success -> null
    // Only connectivity errors get a fixed text; an unknown error passes on the message it
    // carries.
    PaymentMethodsResult.ConnectivityError -> TextRef.stringRes(R.string.common_no_connection)
    is PaymentMethodsResult.UnknownError -> message
}
