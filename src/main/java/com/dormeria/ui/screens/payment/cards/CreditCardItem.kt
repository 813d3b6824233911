/*
 * Holds one card row's texts, whether it can be deleted, and its delete callback.
 */
package com.dormeria.ui.screens.payment.cards

import com.dormeria.R
import com.dormeria.textref.TextRef

data class CreditCardItem(
    val text: TextRef,
    val subText: TextRef,
    val isDeleteEnabled: Boolean,
    val onDeleteClicked: () -> Unit
) {
    val brandIcon: Int = R.drawable.ic_credit_card
}
