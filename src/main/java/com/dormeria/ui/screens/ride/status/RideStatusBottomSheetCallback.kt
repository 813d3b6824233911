package com.dormeria.ui.screens.ride.status

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * While the sheet is dragged, the map keeps its visible part as bottom padding and the controls
 * on the map fade out as the sheet covers them.
 */
internal class RideStatusBottomSheetCallback(
    private val map: GoogleMap,
    private val otherElements: Array<View>,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val parentHeight = (bottomSheet.parent as View).height
        map.setPadding(0, 0, 0, parentHeight - bottomSheet.top)
        val alpha = 1f - slideOffset.coerceIn(0f, 1f)
        otherElements.forEach { it.alpha = alpha }
    }
}
