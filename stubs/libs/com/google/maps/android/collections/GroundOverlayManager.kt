// Stand-in for android-maps-utils (com.google.maps.android.collections): ground overlays of a map (a GeoJSON layer has none).
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap

class GroundOverlayManager(internal val map: GoogleMap)
