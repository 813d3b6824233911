/*
 * Turns a row's pressed feedback on and off by setting or clearing its foreground.
 */
@file:JvmName("PassengerAdapterKt")

package com.dormeria.lib.passenger.options

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Shows the touch feedback of a tappable row.
 */
internal fun View.addRipple() {
    val outValue = TypedValue()
    // With resolveRefs true, resourceId names the drawable itself.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
}

internal fun View.removeRipple() {
    foreground = null
}
