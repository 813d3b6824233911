package com.dormeria.feature.failedpayment.action

import com.dormeria.domain.payment.models.Money

/** The sum the user owes for rides whose payment failed. */
interface GetOutstandingMoneyAmountAction {
    suspend operator fun invoke(): Result

    sealed class Result {
        data class Success(val amount: Money) : Result()
        object Failure : Result()
    }
}
