// Stand-in for the Google Maps SDK (com.google.android.gms.maps): builds camera moves.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.log2
import kotlin.math.min

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { cameraPosition }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition.Builder(it.cameraPosition).target(latLng).build() }

    @JvmStatic
    fun zoomIn() = zoomBy(1f)

    @JvmStatic
    fun zoomOut() = zoomBy(-1f)

    @JvmStatic
    fun zoomBy(amount: Float) = CameraUpdate { CameraPosition.Builder(it.cameraPosition).zoom(it.cameraPosition.zoom + amount).build() }

    /**
     * Centres [bounds] and takes the largest zoom at which they fit inside the map's padded area
     * less [padding] pixels on each side (at least 1 px); the map view must have been laid out.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val (width, height) = checkNotNull(map.viewportSize()) {
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view."
        }
        val worldSize = WORLD_SIZE_DP * map.density
        val spanX = mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude)
        val spanY = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude)
        val scale = min((width - 2 * padding).coerceAtLeast(1) / (spanX * worldSize), (height - 2 * padding).coerceAtLeast(1) / (spanY * worldSize))
        CameraPosition.Builder(map.cameraPosition).target(bounds.center).zoom(log2(scale).toFloat()).build()
    }
}
