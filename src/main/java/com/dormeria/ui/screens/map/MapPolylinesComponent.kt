package com.dormeria.ui.screens.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.dormeria.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

private const val DRIVING_WIDTH_DP = 4
private const val WALKING_WIDTH_DP = 3

/**
 * The lines of a ride on the map: the vehicle's way from pickup to drop-off, and the walks to the
 * pickup and from the drop-off. A null track removes its line.
 */
class MapPolylinesComponent(private val map: GoogleMap, private val context: Context) {

    private var straightLine: Polyline? = null
    private var drivingTrack: Polyline? = null
    private var pickupWalkingTrack: Polyline? = null
    private var dropoffWalkingTrack: Polyline? = null

    /**
     * The stand-in for the driving track while the ride has no route: a straight line that the
     * driving track replaces.
     */
    fun drawStraightLine(from: LatLng, to: LatLng) {
        straightLine?.remove()
        straightLine = if (drivingTrack == null) addLine(listOf(from, to), DRIVING_WIDTH_DP, R.color.primary) else null
    }

    fun setDrivingTrack(points: List<LatLng>?) {
        drivingTrack?.remove()
        drivingTrack = points?.let { addLine(it, DRIVING_WIDTH_DP, R.color.primary) }
        if (drivingTrack != null) {
            straightLine?.remove()
            straightLine = null
        }
    }

    fun setPickupWalkingTrack(points: List<LatLng>?) {
        pickupWalkingTrack?.remove()
        pickupWalkingTrack = points?.let { addLine(it, WALKING_WIDTH_DP, R.color.secondary) }
    }

    fun setDropoffWalkingTrack(points: List<LatLng>?) {
        dropoffWalkingTrack?.remove()
        dropoffWalkingTrack = points?.let { addLine(it, WALKING_WIDTH_DP, R.color.secondary) }
    }

    private fun addLine(points: List<LatLng>, widthDp: Int, colorId: Int): Polyline = map.addPolyline(
        PolylineOptions()
            .addAll(points)
            .color(ContextCompat.getColor(context, colorId))
            .width(widthDp * context.resources.displayMetrics.density),
    )
}
