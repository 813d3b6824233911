// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): where the map's camera looks.
package com.google.android.gms.maps.model

/**
 * Tilt and bearing go unchecked here, while the SDK rejects a tilt outside 0–90 and wraps bearing
 * into [0, 360).
 */
data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float,
) {
    class Builder() {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var tilt = 0f
        private var bearing = 0f

        constructor(previous: CameraPosition) : this() {
            target = previous.target
            zoom = previous.zoom
            tilt = previous.tilt
            bearing = previous.bearing
        }

        fun target(location: LatLng) = apply { target = location }

        fun zoom(zoom: Float) = apply { this.zoom = zoom }

        fun build() = CameraPosition(target, zoom, tilt, bearing)
    }
}
