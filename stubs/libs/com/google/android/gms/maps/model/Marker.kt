// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a marker on a map, and its options.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = options.position
        set(value) {
            field = value
            map.onMarkerChanged(this)
        }
    var rotation: Float = options.rotation
        set(value) {
            field = value
            map.onMarkerChanged(this)
        }
    var isVisible: Boolean = options.visible
        set(value) {
            field = value
            map.onMarkerChanged(this)
        }
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    internal var icon: BitmapDescriptor? = options.icon
        private set

    /** The point of the icon, as fractions of its width and height, that stands on [position]. */
    internal val anchor: Pair<Float, Float> = options.anchor

    val isInfoWindowShown: Boolean get() = map.isInfoWindowShown(this)

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
        map.onMarkerChanged(this)
    }

    fun showInfoWindow() = map.showInfoWindow(this)

    fun hideInfoWindow() {
        if (isInfoWindowShown) map.hideInfoWindow()
    }

    fun remove() = map.removeMarker(this)
}

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
        private set
    internal var icon: BitmapDescriptor? = null
        private set
    internal var title: String? = null
        private set
    internal var snippet: String? = null
        private set
    /**
     * No builder method here sets this, so every marker starts at rotation 0, unlike the SDK's
     * MarkerOptions, which has rotation(float).
     */
    internal var rotation = 0f
        private set
    internal var visible = true
        private set
    internal var anchor = Pair(0.5f, 1f)
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }

    fun title(title: String?) = apply { this.title = title }

    fun snippet(snippet: String?) = apply { this.snippet = snippet }

    fun visible(visible: Boolean) = apply { this.visible = visible }

    /**
     * The anchor is fixed once the marker is made, since this stub's Marker has no setAnchor,
     * unlike the SDK's.
     */
    fun anchor(u: Float, v: Float) = apply { anchor = Pair(u, v) }
}
