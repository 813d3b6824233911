/*
 * Runs the SEPA account list as a Knot held by the view model, with accounts streaming in as
 * AccountsLoaded and user input arriving through knot.change. State holds only the account list
 * and a loading flag. Each other outcome goes out through its own EventPublisher, exposed as an
 * action observable: errors, options sheet, e-mail, delete dialog and add screen. Callbacks inside
 * the published items send Changes back into the knot, so tapping an option or confirming a dialog
 * re-enters reduce.
 */
package com.dormeria.ui.screens.payment.sepas

import com.dormeria.R
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.utils.CallableTextIconItem
import com.dormeria.ui.utils.CallableTextItem
import com.dormeria.utils.binding.Error
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.toOptional

/**
 * The accounts come from the payment method stream. Each account offers its options in a bottom
 * sheet: requesting its SEPA mandate by e-mail (when a support address is known) and deleting it.
 */
class DefaultSepaListViewModel @Inject constructor(
    private val actions: SepaListActions,
    private val getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
) : SepaListViewModel() {

    /**
     * One publisher per one-shot output; nothing published here is kept in State.
     */
    private val errors = EventPublisher.create<Error>()
    private val sepaActions = EventPublisher.create<List<CallableTextIconItem>>()
    private val emails = EventPublisher.create<EmailData>()
    private val deleteDialogs = EventPublisher.create<CallableTextItem>()
    private val addScreens = EventPublisher.create<Destination>()

    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            // Loading stays true until the stream's first AccountsLoaded, which also keeps the add
            // button hidden meanwhile.
            initial = State(accounts = emptyList(), loading = true)
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.AccountsLoaded -> copy(accounts = change.accounts, loading = false).only
                    is Change.ShowActions -> this + Action.ShowActions(change.account)
                    is Change.Delete -> copy(loading = true) + Action.Delete(change.id)
                    // Sent after each delete result, whether it failed or not.
                    Change.Done -> copy(loading = false).only
                    Change.Add -> this + Action.OpenAddScreen
                }
            }
        }
        actions {
            perform<Action.ShowActions> {
                // An empty Maybe becomes Absent, so email.value is null and the sheet lacks the
                // mandate option. A lookup error publishes a generic error instead. No Change is
                // returned, and onErrorComplete keeps the action stream running. switchMap cancels
                // the lookup for an account tapped earlier.
                switchMap { action ->
                    actions.mandateRequestEmail(action.account)
                        .map { it.toOptional() }
                        .toSingle(Absent)
                        .doOnSuccess { email -> sepaActions.publish(action.account.options(email.value)) }
                        .doOnError { errors.publish(Error.AutoDismissible(TextRef.stringRes(R.string.common_error_generic))) }
                        .ignoreElement()
                        .onErrorComplete()
                        .toObservable<Change>()
                }
            }
            perform<Action.Delete> {
                // A failed result publishes a Retryable error whose retry re-sends Delete with the
                // same id, and Done clears loading either way. flatMapSingle runs deletes side by
                // side.
                flatMapSingle { action ->
                    actions.removeSepaAccount(action.id).doOnSuccess { result ->
                        result.errorMessage()?.let { errors.publish(Error.Retryable(it, RetryDeleteEvent(action.id))) }
                    }
                }.map { Change.Done }
            }
            perform<Action.OpenAddScreen> {
                // Resolves the SEPA add screen and publishes it or a generic error; no Change is
                // produced.
                switchMapSingle { getAddPaymentMethodScreenAction(GetAddPaymentMethodScreenAction.Type.Sepa) }
                    .doOnNext { result ->
                        when (result) {
                            is GetAddPaymentMethodScreenAction.Result.Success -> addScreens.publish(result.destination)
                            GetAddPaymentMethodScreenAction.Result.Failure ->
                                errors.publish(Error.AutoDismissible(TextRef.stringRes(R.string.common_error_generic)))
                        }
                    }
                    .flatMap { Observable.empty<Change>() }
            }
        }
        events {
            // Each emission replaces the list and clears loading, including one that arrives while
            // a delete is running.
            source { actions.sepaAccounts().map { Change.AccountsLoaded(it) } }
        }
    }

    init {
        // Ties the knot's subscriptions to the view model's disposables.
        disposables += knot
    }

    /**
     * Each row shows the more-vert icon and sends ShowActions for its account when clicked.
     */
    override val sepaItems: Observable<List<SepaItem>> = knot.state.map { state ->
        state.accounts.map { account ->
            SepaItem(account.id, account.text, R.drawable.ic_more_vert) { knot.change.accept(Change.ShowActions(account)) }
        }
    }

    /**
     * distinctUntilChanged drops repeated equal values. The add flag below is true only with
     * loading false and no accounts: loading false with an empty list gives true.
     */
    override val loadingVisible: Observable<Boolean> = knot.state.map { it.loading }.distinctUntilChanged()

    /** The provider keeps one SEPA account per user. */
    override val addSepaVisible: Observable<Boolean> =
        knot.state.map { !it.loading && it.accounts.isEmpty() }.distinctUntilChanged()

    /**
     * These expose the publishers' events to the view.
     */
    override val actionShowError: Observable<Error> = errors.events
    override val actionShowSepaActions: Observable<List<CallableTextIconItem>> = sepaActions.events
    override val actionOpenEmailClient: Observable<EmailData> = emails.events
    override val actionShowDeleteDialog: Observable<CallableTextItem> = deleteDialogs.events
    override val actionOpenAddSepaScreen: Observable<Destination> = addScreens.events

    override fun onAddSepaClicked() = knot.change.accept(Change.Add)

    override fun onErrorActionClicked(clickEvent: ClickEvent) {
        // Only delete retries are handled; any other click event is ignored.
        if (clickEvent is RetryDeleteEvent) knot.change.accept(Change.Delete(clickEvent.id))
    }

    /**
     * The mandate option comes first and exists only with an e-mail; the delete option is always
     * present.
     */
    private fun SepaAccount.options(email: EmailData?): List<CallableTextIconItem> = listOfNotNull(
        email?.let {
            CallableTextIconItem(TextRef.stringRes(R.string.sepa_list_request_mandate), R.drawable.ic_mail) { emails.publish(it) }
        },
        CallableTextIconItem(TextRef.stringRes(R.string.common_delete), R.drawable.ic_delete) {
            // Opens a confirmation dialog showing the account text; confirming sends Delete for
            // this account's id.
            deleteDialogs.publish(CallableTextItem(text) { knot.change.accept(Change.Delete(id)) })
        },
    )

    /**
     * A data class, so two retries for the same id are equal.
     */
    private data class RetryDeleteEvent(val id: String) : ClickEvent

    private data class State(val accounts: List<SepaAccount>, val loading: Boolean)

    private sealed class Change {
        data class AccountsLoaded(val accounts: List<SepaAccount>) : Change()
        data class ShowActions(val account: SepaAccount) : Change()
        data class Delete(val id: String) : Change()
        object Done : Change()
        object Add : Change()
    }

    private sealed class Action {
        data class ShowActions(val account: SepaAccount) : Action()
        data class Delete(val id: String) : Action()
        object OpenAddScreen : Action()
    }

    private companion object {
        const val TAG = "SepaListViewModel"
    }
}

/** What to tell the user about a failed change of the payment methods; null when nothing. */
private fun PaymentMethodsResult.errorMessage(): TextRef? = when (this) {
    is PaymentMethodsResult.Success -> null
    PaymentMethodsResult.ConnectivityError -> TextRef.stringRes(R.string.common_no_connection)
    is PaymentMethodsResult.UnknownError -> message
}
