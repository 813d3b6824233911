// Stand-in for the Google Maps SDK (com.google.android.gms.maps): the map's conversion between map and screen positions (Web Mercator).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/** Width of the whole world in dp at zoom 0; it doubles with each zoom level. */
internal const val WORLD_SIZE_DP = 256.0

internal fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0

internal fun mercatorY(latitude: Double): Double {
    val sin = sin(Math.toRadians(latitude)).coerceIn(-0.9999, 0.9999)
    return 0.5 - ln((1 + sin) / (1 - sin)) / (4 * PI)
}

/** A snapshot of the camera: the target sits at the centre of the padded part of the view. */
internal class Projection(
    private val camera: CameraPosition,
    padding: IntArray,
    width: Int,
    height: Int,
    density: Float,
) {
    private val scale = WORLD_SIZE_DP * density * 2.0.pow(camera.zoom.toDouble())
    private val centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0
    private val centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0

    fun screenXY(location: LatLng) = Pair(
        centerX + (mercatorX(location.longitude) - mercatorX(camera.target.longitude)) * scale,
        centerY + (mercatorY(location.latitude) - mercatorY(camera.target.latitude)) * scale,
    )

    fun latLngAt(x: Double, y: Double): LatLng {
        val mx = mercatorX(camera.target.longitude) + (x - centerX) / scale
        val my = mercatorY(camera.target.latitude) + (y - centerY) / scale
        return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * my)))), mx * 360.0 - 180.0)
    }
}
