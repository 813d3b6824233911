/*
 * Holds one SEPA row's identifier, display text, action icon and click callback for SepaAdapter.
 */
package com.dormeria.ui.screens.payment.sepas

import androidx.annotation.DrawableRes
import com.dormeria.textref.TextRef

data class SepaItem(
    val id: String,
    val text: TextRef,
    @DrawableRes val actionIcon: Int,
    val onActionClicked: () -> Unit
)
