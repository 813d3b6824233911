package com.dormeria.ui.utils

import androidx.annotation.DrawableRes
import com.dormeria.textref.TextRef

/**
 * A text to show in a choice, with what choosing it does.
 */
data class CallableTextItem(
    val text: TextRef,
    val callback: () -> Unit,
)

/**
 * The same with an icon next to the text.
 */
data class CallableTextIconItem(
    val text: TextRef,
    @DrawableRes val iconId: Int,
    val callback: () -> Unit,
)
