/*
 * Gives two mappings from a payment method type to a destination: one to the LogPay account screen
 * with a matching redirection, one to the screen that creates that method directly.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction.Type
import com.dormeria.lib.navigator.destination.Destination

internal fun GetAddPaymentMethodScreenAction.Type.toLogPayAccountDestination(): Destination {
  return Destination.Payment.LogPayAccount(
    redirection = when (this) {
      Type.CreditCard -> Destination.Payment.LogPayAccount.Redirection.CARD
      Type.Sepa -> Destination.Payment.LogPayAccount.Redirection.SEPA_DEBIT
      Type.Paypal -> Destination.Payment.LogPayAccount.Redirection.PAYPAL
    }
  )
}

internal fun GetAddPaymentMethodScreenAction.Type.toLogPayDestination(): Destination = when (this) {
  Type.CreditCard -> Destination.Payment.CreditCards.CreateWithLogPay()
  Type.Sepa -> Destination.Payment.Sepa.CreateWithLogPay()
  // PayPal creation goes through Braintree rather than LogPay here, and it is an object, not a new
  // instance.
  Type.Paypal -> Destination.Payment.Paypal.CreateWithBraintree
}
