// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a line on a map, and its options.
package com.google.android.gms.maps.model

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    var points: List<LatLng> = options.points.toList()
        set(value) {
            field = value.toList()
            map.onChanged()
        }
    var isVisible: Boolean = options.visible
        set(value) {
            field = value
            map.onChanged()
        }
    /**
     * Colour and width are fixed at creation here, while the SDK lets a polyline's colour and
     * width be changed later.
     */
    internal val color: Int = options.color
    internal val width: Float = options.width

    fun remove() = map.removeShape(this)
}

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var color = Color.BLACK
        private set
    internal var width = 10f
        private set
    internal var visible = true
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }

    fun color(color: Int) = apply { this.color = color }

    fun width(width: Float) = apply { this.width = width }

    fun visible(visible: Boolean) = apply { this.visible = visible }
}
