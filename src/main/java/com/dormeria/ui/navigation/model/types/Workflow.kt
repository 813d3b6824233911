/*
 * Pairs a destination with a screen count, defaulting to one, and is Parcelable so State.Ready can
 * hold a list of them.
 */
package com.dormeria.ui.navigation.model.types

import android.os.Parcelable
import com.dormeria.lib.navigator.destination.Destination
import kotlinx.parcelize.Parcelize

@Parcelize
data class Workflow(
    val destination: Destination,
    val screens: Int = 1,
) : Parcelable
