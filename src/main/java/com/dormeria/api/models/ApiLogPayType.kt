/*
 * Payment kinds an ApiLogPayUrlRequest sends as payment_method_type.
 */
package com.dormeria.api.models

enum class ApiLogPayType { CARD, SEPA_DEBIT, PAYPAL }
