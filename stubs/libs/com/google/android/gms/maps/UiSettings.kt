// Stand-in for the Google Maps SDK (com.google.android.gms.maps): the map's controls and the gestures it takes.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    /** Dragging the map moves the camera only while this is on. */
    var isScrollGesturesEnabled = true
    var isMapToolbarEnabled = true
    var isCompassEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = false
}
