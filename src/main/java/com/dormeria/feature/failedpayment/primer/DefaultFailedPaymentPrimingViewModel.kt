/*
 * Backs the failed-payment primer screen. A Knot built from the outstanding-amount and
 * money-formatting actions holds the screen state, and only its Ready states feed the exposed
 * payment amount.
 */
package com.dormeria.feature.failedpayment.primer

import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.feature.failedpayment.action.GetOutstandingMoneyAmountAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

internal class DefaultFailedPaymentPrimingViewModel @Inject constructor(
    getOutstandingMoneyAmountAction: GetOutstandingMoneyAmountAction,
    formatMoneyAction: FormatMoneyAction,
) : FailedPaymentPrimingViewModel() {

    /**
     * Only the knot block receives both actions, and the view model keeps no other reference to
     * them.
     */
    private val knot: Knot<State, Change> = knot(
        block = FailedPaymentPrimingKnotBlock(
            getOutstandingMoneyAmountAction = getOutstandingMoneyAmountAction,
            formatMoneyAction = formatMoneyAction,
        ),
    )

    init {
        // Adding the knot to disposables ties its subscriptions to this view model's lifetime.
        disposables += knot
    }

    override val paymentAmount: Single<TextRef> = knot.state.ofType<State.Ready>()
        .mapDistinctSingle { it.paymentAmount }
}
