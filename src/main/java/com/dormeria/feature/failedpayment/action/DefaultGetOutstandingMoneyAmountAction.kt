/*
 * Sums what the rides with failed payments still owe into one Money value, and turns any exception
 * other than cancellation into a logged Failure result.
 */
package com.dormeria.feature.failedpayment.action

import com.dormeria.domain.payment.models.Money
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

public class DefaultGetOutstandingMoneyAmountAction @Inject constructor(
    private val getRidesWithFailedPayments: GetRidesWithFailedPaymentsAction,
) : GetOutstandingMoneyAmountAction {

    override suspend fun invoke(): GetOutstandingMoneyAmountAction.Result {
        return try {
            val fares = getRidesWithFailedPayments().mapNotNull { it.fare }
            fares.map {
                // A fare without a final price counts as zero in its booking price's currency, so
                // a fare with no final price and a EUR booking price adds 0 EUR.
                Money(
                    amount = it.finalPrice?.amount ?: 0,
                    currency = it.finalPrice?.currency ?: it.bookingPrice.currency,
                )
            }
                .reduce { acc, money -> acc + money }
                .let(GetOutstandingMoneyAmountAction.Result::Success)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of getting a
            // Failure.
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Can't get outstanding money amout ", e)
            GetOutstandingMoneyAmountAction.Result.Failure
        }
    }
}
