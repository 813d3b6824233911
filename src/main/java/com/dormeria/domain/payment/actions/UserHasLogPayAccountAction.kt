/*
 * Declares a contract that reports asynchronously whether the user has a LogPay account, or
 * Failure.
 */
package com.dormeria.domain.payment.actions

import io.reactivex.Single

interface UserHasLogPayAccountAction {

  sealed class Result {
    data class Success(val hasLogPayAccount: Boolean) : Result()
    object Failure : Result()
  }

  fun invoke(): Single<Result>
}
