package com.dormeria.ui.screens.map

import android.content.Context
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.pointofinterest.bitmapDescriptorFromDrawable
import com.dormeria.ui.screens.ride.MarkerInfoData
import com.dormeria.ui.screens.ride.MarkerType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The markers of a ride on the map, one per [MarkerType]. A marker is added the first time it
 * gets a position; its info window is drawn by [MarkerInfoAdapter] from the marker's tag.
 */
class MapMarkersComponent(private val map: GoogleMap, private val context: Context) {

    private val markers = mutableMapOf<MarkerType, Marker>()

    init {
        map.setInfoWindowAdapter(MarkerInfoAdapter(context))
    }

    fun updateMarkerPosition(type: MarkerType, position: LatLng) {
        val marker = markers[type]
        if (marker == null) {
            markers[type] = map.addMarker(type.markerOptions().position(position))
        } else {
            marker.position = position
        }
    }

    /**
     * Does nothing until the marker has a position. An open info window is redrawn with the new
     * data.
     */
    fun updateMarkerWindow(type: MarkerType, info: MarkerInfoData) {
        val marker = markers[type] ?: return
        marker.tag = info
        if (marker.isInfoWindowShown) marker.showInfoWindow()
    }

    fun updateMarkerRotation(type: MarkerType, rotation: Float) {
        markers[type]?.rotation = rotation
    }

    private fun MarkerType.markerOptions(): MarkerOptions {
        val options = MarkerOptions()
        val icon = when (this) {
            MarkerType.ORIGIN -> R.drawable.ic_marker_origin
            MarkerType.PICKUP -> R.drawable.ic_marker_pickup
            MarkerType.DROPOFF -> R.drawable.ic_marker_dropoff
            MarkerType.DESTINATION -> R.drawable.ic_marker_destination
            MarkerType.VEHICLE -> R.drawable.ic_directions_car
            MarkerType.MY_LOCATION -> return options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        }
        // The vehicle turns around its centre; the pins stand on their point.
        if (this == MarkerType.VEHICLE) options.anchor(0.5f, 0.5f) else options.anchor(0.5f, 1f)
        return options.icon(context.bitmapDescriptorFromDrawable(icon) ?: BitmapDescriptorFactory.defaultMarker())
    }
}
