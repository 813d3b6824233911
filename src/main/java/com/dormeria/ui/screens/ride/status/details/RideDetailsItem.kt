/*
 * One details row: drawable icon resource id, title and value text.
 */
package com.dormeria.ui.screens.ride.status.details

import androidx.annotation.DrawableRes
import com.dormeria.textref.TextRef

data class RideDetailsItem(
    @DrawableRes val icon: Int,
    val title: TextRef,
    val value: TextRef,
)
