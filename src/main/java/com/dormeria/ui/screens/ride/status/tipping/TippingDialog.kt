package com.dormeria.ui.screens.ride.status.tipping

import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.DialogFragment

/**
 * The ride id is set after construction, so TippingDialog keeps a no-argument constructor.
 */
fun createTippingDialog(rideId: String): DialogFragment = TippingDialog().apply { this.rideId = rideId }

/**
 * Affects direct children only; nested views keep their selection.
 */
internal fun deselectAll(group: ViewGroup) = group.children.forEach { it.isSelected = false }
