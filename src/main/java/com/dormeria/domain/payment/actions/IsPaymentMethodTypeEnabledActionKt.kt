/*
 * Decides from the bootstrap's provider whether a payment method type can be offered. Cash and
 * service credits need their own type in the provider's list, and service credits also need a
 * feature flag. Card, SEPA debit and PayPal need PSP_PROVIDED plus their type in the LogPay or
 * Stripe set of whichever service provider is active.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.models.ApiLogPayType
import com.dormeria.api.models.ApiPaymentMethodType
import com.dormeria.api.models.ApiProvider
import com.dormeria.api.models.ApiStripeType
import com.dormeria.api.models.getAllPaymentMethodTypes
import com.dormeria.domain.payment.models.PaymentMethod

/**
 * Any type not handled below throws IllegalStateException from error().
 */
internal fun ApiBootstrap.isPaymentMethodTypeEnabled(type: PaymentMethod.Type) = when (type) {
  PaymentMethod.Type.CASH ->
    provider.getAllPaymentMethodTypes()
      .contains(ApiPaymentMethodType.CASH)
  PaymentMethod.Type.SERVICE_CREDITS ->
    provider.getAllPaymentMethodTypes()
      .contains(ApiPaymentMethodType.SERVICE_CREDITS) &&
      provider.features.serviceCreditsEnabled
  PaymentMethod.Type.CARD -> {
    provider.getAllPaymentMethodTypes()
      .contains(ApiPaymentMethodType.PSP_PROVIDED) &&
      provider.isPspTypesEnabled(
        logPayType = ApiLogPayType.CARD,
        stripeType = ApiStripeType.CARD
      )
  }
  PaymentMethod.Type.SEPA_DEBIT -> {
    provider.getAllPaymentMethodTypes()
      .contains(ApiPaymentMethodType.PSP_PROVIDED) &&
      provider.isPspTypesEnabled(
        logPayType = ApiLogPayType.SEPA_DEBIT,
        stripeType = ApiStripeType.SEPA_DEBIT
      )
  }
  // PayPal is checked against LogPay only, so a Stripe provider never enables it.
  PaymentMethod.Type.PAYPAL -> {
    provider.getAllPaymentMethodTypes()
      .contains(ApiPaymentMethodType.PSP_PROVIDED) &&
      provider.isLogPayTypeEnabled(ApiLogPayType.PAYPAL)
  }
  else -> error("Unsupported payment method type: $type")
}

/**
 * Example: a STRIPE provider with stripeTypes {CARD}, called with CARD for both arguments, gives
 * false for LogPay and then true for Stripe, so the result is true.
 */
private fun ApiProvider.isPspTypesEnabled(
  logPayType: ApiLogPayType? = null,
  stripeType: ApiStripeType? = null
) =
  (logPayType != null && isLogPayTypeEnabled(
    logPayType
  )) || (stripeType != null && isStripeTypeEnabled(
    stripeType
  ))

/**
 * A null type set counts as empty, so the result is false and nothing crashes.
 */
private fun ApiProvider.isLogPayTypeEnabled(logPayType: ApiLogPayType): Boolean =
  paymentServiceProvider == ApiProvider.PaymentServiceProvider.LOGPAY &&
    (logPayTypes ?: setOf()).contains(logPayType)

private fun ApiProvider.isStripeTypeEnabled(stripeType: ApiStripeType): Boolean =
  paymentServiceProvider == ApiProvider.PaymentServiceProvider.STRIPE &&
    (stripeTypes ?: setOf()).contains(stripeType)
