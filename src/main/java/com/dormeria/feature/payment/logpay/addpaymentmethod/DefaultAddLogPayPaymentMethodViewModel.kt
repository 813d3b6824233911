/*
 * Runs the add-payment-method screen as a Knot state machine. onStart either shows a known page
 * address or fetches one, and page progress drives the loading flag. The page's completion
 * triggers a refresh of payment methods before the screen is told it is done. Addresses and back
 * presses leave as events through urls and backs, while the state tracks only the step and
 * progress.
 */
package com.dormeria.feature.payment.logpay.addpaymentmethod

import com.dormeria.api.models.ApiLogPayType
import com.dormeria.domain.payment.actions.RefreshPaymentMethodsAction
import com.dormeria.feature.payment.logpay.actions.GetLogPayUrlAction
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Shows LogPay's page for adding a card or SEPA account. When the page reports completion, the
 * payment methods are loaded again so that every list shows the new one.
 */
class DefaultAddLogPayPaymentMethodViewModel @Inject constructor(
    private val getLogPayUrlAction: GetLogPayUrlAction,
    private val refreshPaymentMethodsAction: RefreshPaymentMethodsAction,
) : AddLogPayPaymentMethodViewModel() {

    /**
     * A page address is delivered as a one-off event rather than kept in State.
     */
    private val urls = EventQueue.create<String>()
    private val backs = EventPublisher.create<Boolean>()

    override val actionShowErrorMessage = PublishSubject.create<TextRef>()

    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            initial = State()
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.Start -> when {
                        // After the first start, further Start changes are ignored, so repeated
                        // onStart calls neither reshow nor refetch.
                        step != Step.Initial -> only
                        // A known address skips the backend and shows the page at once.
                        change.type.url != null -> copy(step = Step.ShowingPage) + Action.Show(change.type.url!!)
                        else -> copy(step = Step.LoadingUrl) + Action.LoadUrl(change.type.toLogPayType())
                    }
                    is Change.UrlLoaded -> copy(step = if (change.found) Step.ShowingPage else Step.Failed).only
                    is Change.Progress -> copy(progress = change.progress).only
                    // Only a page being shown can complete. A second completion while refreshing
                    // is ignored, so the refresh runs once.
                    Change.Complete -> when (step) {
                        Step.ShowingPage -> copy(step = Step.Completing) + Action.Refresh
                        else -> only
                    }
                    // Reached whatever the refresh returned, since its result is not inspected.
                    Change.Refreshed -> copy(step = Step.Complete).only
                }
            }
        }
        actions {
            perform<Action.Show> {
                // Only publishes the address; the reducer has already moved to ShowingPage, so no
                // change is fed back.
                doOnNext { urls.accept(it.url) }.flatMap { Observable.empty<Change>() }
            }
            perform<Action.LoadUrl> {
                // On failure the step becomes Failed, where Start and Complete no longer act. The
                // message is shown only when the result carries one.
                switchMapSingle { getLogPayUrlAction(it.type) }
                    .doOnNext { result ->
                        when (result) {
                            is GetLogPayUrlAction.Result.Success -> urls.accept(result.url)
                            is GetLogPayUrlAction.Result.Error -> result.message?.let(actionShowErrorMessage::onNext)
                        }
                    }
                    .map { Change.UrlLoaded(found = it is GetLogPayUrlAction.Result.Success) }
            }
            perform<Action.Refresh> {
                switchMapSingle { refreshPaymentMethodsAction() }.map { Change.Refreshed }
            }
        }
    }

    init {
        disposables += knot
    }

    override val logPayUrl = urls.events
    /**
     * Example: in ShowingPage, progress 40 gives true and 100 gives false. Progress starts at 0,
     * so a freshly shown page counts as loading until it reports 100.
     */
    override val isLoading: Observable<Boolean> = knot.state
        .map { it.step == Step.LoadingUrl || it.step == Step.Completing || (it.step == Step.ShowingPage && it.progress < 100) }
        .distinctUntilChanged()
    override val loadingProgress: Observable<Int> = knot.state.map { it.progress }.distinctUntilChanged()
    /**
     * Emits for each state in Complete, which only follows a refresh.
     */
    override val actionComplete: Observable<Unit> = knot.state.filter { it.step == Step.Complete }.map { }
    /**
     * The flag from onBackPressed splits the presses: false closes the screen, and true goes back
     * inside the page.
     */
    override val actionNavigateBack: Observable<Unit> = backs.events.filter { !it }.map { }
    override val actionContentBack: Observable<Unit> = backs.events.filter { it }.map { }

    override fun onStart(type: AddLogPayPaymentMethodType) = knot.change.accept(Change.Start(type))
    /**
     * Progress is stored in any step, including before the page is shown.
     */
    override fun onProgress(progress: Int) = knot.change.accept(Change.Progress(progress))
    override fun onLogPayComplete() = knot.change.accept(Change.Complete)
    override fun onBackPressed(canGoBack: Boolean) = backs.publish(canGoBack)

    /**
     * Covers both types exhaustively, so a new type needs its own branch.
     */
    private fun AddLogPayPaymentMethodType.toLogPayType() = when (this) {
        is AddLogPayPaymentMethodType.Card -> ApiLogPayType.CARD
        is AddLogPayPaymentMethodType.SepaDebit -> ApiLogPayType.SEPA_DEBIT
    }

    /**
     * Initial leads to ShowingPage directly or through LoadingUrl, which may end in Failed;
     * ShowingPage leads to Completing and then Complete.
     */
    private enum class Step { Initial, LoadingUrl, Failed, ShowingPage, Completing, Complete }

    private data class State(val step: Step = Step.Initial, val progress: Int = 0)

    private sealed class Change {
        data class Start(val type: AddLogPayPaymentMethodType) : Change()
        data class UrlLoaded(val found: Boolean) : Change()
        data class Progress(val progress: Int) : Change()
        object Complete : Change()
        object Refreshed : Change()
    }

    private sealed class Action {
        data class Show(val url: String) : Action()
        data class LoadUrl(val type: ApiLogPayType) : Action()
        object Refresh : Action()
    }

    private companion object {
        const val TAG = "AddLogPayPaymentMethodViewModel"
    }
}
