// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a filled area on a map, and its options.
package com.google.android.gms.maps.model

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap

/**
 * Every field is fixed at creation, unlike the SDK's Polygon, whose points, holes and colours can
 * be set later.
 */
class Polygon internal constructor(private val map: GoogleMap, options: PolygonOptions) {
    internal val points: List<LatLng> = options.points.toList()
    internal val holes: List<List<LatLng>> = options.holes.map { it.toList() }
    internal val fillColor: Int = options.fillColor
    internal val strokeColor: Int = options.strokeColor
    internal val strokeWidth: Float = options.strokeWidth

    fun remove() = map.removeShape(this)
}

class PolygonOptions {
    internal val points = mutableListOf<LatLng>()
    internal val holes = mutableListOf<List<LatLng>>()
    internal var fillColor = Color.TRANSPARENT
        private set
    internal var strokeColor = Color.BLACK
        private set
    internal var strokeWidth = 10f
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }

    fun addHole(points: Iterable<LatLng>) = apply { holes += points.toList() }

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}
