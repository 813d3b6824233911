/*
 * Declares a contract that takes one of three payment method types and asynchronously yields
 * either a navigation Destination for adding it or Failure.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.lib.navigator.destination.Destination
import io.reactivex.Single

interface GetAddPaymentMethodScreenAction {
  enum class Type {
    CreditCard,
    Sepa,
    Paypal
  }

  sealed class Result {
    data class Success(val destination: Destination) : Result()
    object Failure : Result()
  }

  operator fun invoke(type: Type): Single<Result>
}
