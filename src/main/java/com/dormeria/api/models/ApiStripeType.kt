/*
 * Two constants; ApiStripeSetupIntentRequest sends one as its payment method type.
 */
package com.dormeria.api.models

enum class ApiStripeType { CARD, SEPA_DEBIT }
