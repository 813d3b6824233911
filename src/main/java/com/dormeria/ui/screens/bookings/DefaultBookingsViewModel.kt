/*
 * Checks once whether failed payments should be shown and exposes a Single that emits only when
 * the answer is yes. A knot holds the state, which moves from Loading to Ready carrying the
 * checked flag.
 */
package com.dormeria.ui.screens.bookings

import com.dormeria.feature.failedpayment.action.ShouldShowFailedPaymentsAction
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class DefaultBookingsViewModel @Inject constructor(
    private val shouldShowFailedPaymentsAction: ShouldShowFailedPaymentsAction,
) :
    BookingsViewModel() {
    private val knot: Knot<State, Change> = knot<State, Change, Unit> {
        state {
            initial = State.Loading
        }
        events {
            // The action's Single becomes the only event source, and its result is the only
            // change.
            source {
                shouldShowFailedPaymentsAction()
                    .map<Change> { Change.FailedPaymentsChecked(it) }
                    .toObservable()
            }
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.FailedPaymentsChecked -> State.Ready(change.showFailedPayments).only
                }
            }
        }
    }.also { disposables += it }

    /**
     * Emits one Unit at the first Ready state whose flag is true; a Ready(false) state is filtered
     * out.
     */
    override val actionShowFailedPayments: Single<Unit> = knot.state
        .ofType<State.Ready>()
        .filter { it.showFailedPayments }
        .map { }
        .distinctUntilChanged()
        .firstOrError()
}
