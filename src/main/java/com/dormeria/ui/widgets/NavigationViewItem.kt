/*
 * Describes one navigation entry: its id, icon and label resources, and visibility and dot flags
 * that the adapter changes in place.
 */
package com.dormeria.ui.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class NavigationViewItem(
    val id: NavigationViewItemId,
    @DrawableRes
    val drawableRes: Int,
    @StringRes
    val textRes: Int,
    var visible: Boolean = true,
    var notificationDot: Boolean = false,
)
