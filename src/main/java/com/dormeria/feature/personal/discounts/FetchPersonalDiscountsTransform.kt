/*
 * Turns each FetchPersonalDiscounts action into a request for the available discount types. Each
 * request yields exactly one Change: a success carrying the list, or an error change. Because
 * errors are converted into a Change, an error never terminates the Knot stream.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.api.models.ApiPersonalDiscountType
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Action
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import com.dormeria.utils.extensions.messageText
import io.reactivex.Observable
import io.reactivex.SingleSource

internal class FetchPersonalDiscountsTransform(
    private val getAvailablePersonalDiscountsAction: GetAvailablePersonalDiscountTypesAction
) : (Observable<Action.FetchPersonalDiscounts>) -> Observable<Change> {

    /**
     * flatMapSingle runs overlapping requests concurrently, so results arrive in completion order
     * rather than in action order.
     */
    override fun invoke(actions: Observable<Action.FetchPersonalDiscounts>): Observable<Change> =
        actions.flatMapSingle { fetchAction ->
            fetchPersonalDiscounts(getAvailablePersonalDiscountsAction, fetchAction)
        }

    private fun fetchPersonalDiscounts(
        action: GetAvailablePersonalDiscountTypesAction,
        fetchAction: Action.FetchPersonalDiscounts
    ): SingleSource<Change> = action.invoke()
        .map { discounts -> discounts.toSuccessChange() }
        .onErrorReturn { error -> error.toErrorChange() }

    private fun List<ApiPersonalDiscountType>.toSuccessChange(): Change =
        Change.FetchPersonalDiscountTypes.Success(this)

    /**
     * InterruptedException resolves to this package's own class, not to java.lang's. It maps to an
     * interrupted purchase change, and every other error becomes Failure with a display text.
     */
    private fun Throwable.toErrorChange(): Change =
        when (this) {
            is InterruptedException -> Change.ConfirmPurchase.Interrupted
            is AvailablePaymentsTypeException -> Change.Failure(texRef)
            else -> Change.Failure(messageText())
        }
}
