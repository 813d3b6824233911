/*
 * Pairs a text and click event with an optional icon; iconId defaults to 0.
 */
package com.dormeria.ui.screens.payment.main

import androidx.annotation.DrawableRes
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent

data class PaymentOptionItem(
    val text: TextRef,
    val onClickEvent: ClickEvent,
    @DrawableRes val iconId: Int = 0
)
