/*
 * Describes one payment row; each subtitle pair becomes one text view, with the optional second
 * part colored separately.
 */
package com.dormeria.ui.screens.payment.main

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import kotlin.Pair

data class PaymentListItem(
    val title: TextRef,
    val subtitle: List<Pair<TextRef, TextRef?>>,
    val onClickEvent: ClickEvent,
    @DrawableRes val iconId: Int,
    @ColorRes val subtitleFirstColorId: Int,
    @ColorRes val subtitleSecondColorId: Int?
)
