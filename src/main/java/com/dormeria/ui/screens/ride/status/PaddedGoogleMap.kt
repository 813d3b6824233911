package com.dormeria.ui.screens.ride.status

import android.content.res.Resources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

private const val BOUNDS_PADDING_DP = 48

/**
 * The ride's map under the bottom sheet: camera moves fit their area into the part of the map the
 * sheet leaves visible.
 */
internal class PaddedGoogleMap(private val map: GoogleMap, private val resources: Resources) {

    private var bottomPadding = 0

    fun onBottomPaddingChanged(padding: Int) {
        bottomPadding = padding
        map.setPadding(0, 0, 0, padding)
    }

    /**
     * The sheet's last known height is applied first, since a re-layout of the sheet may have
     * changed the map's padding in between.
     */
    fun animateTo(bounds: LatLngBounds) {
        map.setPadding(0, 0, 0, bottomPadding)
        val padding = (BOUNDS_PADDING_DP * resources.displayMetrics.density).toInt()
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }
}
