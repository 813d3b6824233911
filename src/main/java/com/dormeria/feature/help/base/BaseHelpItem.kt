package com.dormeria.feature.help.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of a help menu: its icon, its text and what a tap on it does.
 */
class BaseHelpItem(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val onClick: () -> Unit,
)
