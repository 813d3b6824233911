/*
 * One selectable credits row: selection state, display texts and click action.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.textref.TextRef

data class CreditsItem(
    val isSelected: Boolean,
    val valueText: TextRef,
    val youPayText: TextRef,
    val callback: () -> Unit
)
