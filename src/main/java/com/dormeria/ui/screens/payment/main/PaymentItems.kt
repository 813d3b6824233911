/*
 * Holds six optional payment rows; a null field means that row is left out of the shown list.
 */
package com.dormeria.ui.screens.payment.main

data class PaymentItems(
    val sepaItem: PaymentListItem? = null,
    val cardsItem: PaymentListItem? = null,
    val passesItem: PaymentListItem? = null,
    val creditItem: PaymentListItem? = null,
    val paypalItem: PaymentListItem? = null,
    val logPayAccount: PaymentListItem? = null
)
