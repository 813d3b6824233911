/*
 * Builds the state machine behind the failed-payment primer. It starts in Loading and fetches the
 * outstanding amount through one suspending event source. That source turns the result into a
 * Change, and reduce maps each Change to Ready (holding the finished title) or to Failed. State
 * changes only through reduce, and both branches set a state and nothing else.
 */
package com.dormeria.feature.failedpayment.primer

import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.feature.failedpayment.R
import com.dormeria.feature.failedpayment.action.GetOutstandingMoneyAmountAction
import com.dormeria.lib.knot.suspendSource
import com.dormeria.textref.TextRef
import de.halfbit.knot.KnotBuilder

internal sealed class State {
    object Loading : State()
    data class Ready(val paymentAmount: TextRef) : State()
    object Failed : State()
}

internal sealed class Change {
    data class AmountLoaded(val paymentAmount: TextRef) : Change()
    object LoadingFailed : Change()
}

/** Loads the outstanding amount once; the knot has no actions. */
internal class FailedPaymentPrimingKnotBlock(
    private val getOutstandingMoneyAmountAction: GetOutstandingMoneyAmountAction,
    private val formatMoneyAction: FormatMoneyAction,
) : (KnotBuilder<State, Change, Unit>) -> Unit {

    override fun invoke(builder: KnotBuilder<State, Change, Unit>) = with(builder) {
        state {
            initial = State.Loading
        }
        events {
            suspendSource {
                // On success, the formatted amount becomes the argument of the priming title
                // string, so Ready carries the whole title rather than the bare amount.
                when (val result = getOutstandingMoneyAmountAction()) {
                    is GetOutstandingMoneyAmountAction.Result.Success ->
                        Change.AmountLoaded(TextRef.stringRes(R.string.failed_payment_priming_title, formatMoneyAction(result.amount)))
                    // A failure gives no retry here, because the source runs once and the state
                    // stays Failed.
                    GetOutstandingMoneyAmountAction.Result.Failure -> Change.LoadingFailed
                }
            }
        }
        changes {
            // Each Change maps to exactly one State, and `.only` means the reduction starts no
            // follow-up action.
            reduce { change ->
                when (change) {
                    is Change.AmountLoaded -> State.Ready(change.paymentAmount).only
                    Change.LoadingFailed -> State.Failed.only
                }
            }
        }
    }
}
