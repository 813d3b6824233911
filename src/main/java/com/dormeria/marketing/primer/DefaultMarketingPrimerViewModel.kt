/*
 * Drives the marketing primer screen. A grant or decline becomes a Knot change; the reducer moves
 * to Loading and issues SetMarketing, and the action's result leads to Complete or back to Idle.
 * The view watches streams derived from state to close itself and enable its controls. Failures go
 * through a separate subject that says which choice to retry, and onEvent turns that retry into
 * the same change again.
 */
package com.dormeria.marketing.primer

import com.dormeria.lib.knot.enableLogging
import com.dormeria.marketing.action.SetMarketingForUserAction
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

internal class DefaultMarketingPrimerViewModel @Inject constructor(
    private val setMarketingForUserAction: SetMarketingForUserAction
) : MarketingPrimerViewModel() {

    /**
     * A PublishSubject keeps no replay, so a retry emitted while nothing subscribes is lost.
     */
    private val errorSignal =
        PublishSubject.create<Event.Retry>()

    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        enableLogging(tag = "MarketingPrimer")
        state {
            initial = State.Idle
        }
        changes {
            reduce { change ->
                when (change) {
                    Change.Grant -> State.Loading + Action.SetMarketing(granted = true)
                    Change.Decline -> State.Loading + Action.SetMarketing(granted = false)
                    Change.Done -> State.Complete.only
                    // Returning to Idle makes viewsEnabled emit true again; the error itself
                    // reaches the view only through errorSignal.
                    Change.Failed -> State.Idle.only
                }
            }
        }
        actions {
            perform<Action.SetMarketing> {
                // flatMap lets overlapping SetMarketing actions run at once, and each one reports
                // its own Done or Failed.
                flatMap { action ->
                    setMarketingForUserAction(action.granted)
                        .andThen(Observable.just<Change>(Change.Done))
                        .onErrorReturn {
                            // let the view offer a retry of the failed choice
                            errorSignal.onNext(
                                if (action.granted) Event.Retry.Grant else Event.Retry.Decline
                            )
                            // onErrorReturn ends the inner stream with Failed instead of an error,
                            // so the knot's action stream stays alive for retries.
                            Change.Failed
                        }
                }
            }
        }
    }.also { disposables += it }

    override val actionCloseView: Observable<Unit> =
        knot.state.ofType(State.Complete::class.java).map { Unit }

    /**
     * This is false only while Loading, which blocks a second choice during the request.
     */
    override val viewsEnabled: Observable<Boolean> =
        knot.state.map { it !is State.Loading }.distinctUntilChanged()

    override val actionShowError: Observable<Event.Retry> =
        errorSignal

    override fun grantMarketing() {
        knot.change.accept(Change.Grant)
    }

    override fun declineMarketing() {
        knot.change.accept(Change.Decline)
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.Retry.Grant -> Change.Grant
            Event.Retry.Decline -> Change.Decline
        }.let { knot.change.accept(it) }
    }
}
