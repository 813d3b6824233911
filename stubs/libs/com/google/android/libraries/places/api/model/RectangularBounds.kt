// Stand-in for Google Places (com.google.android.libraries.places.api.model): an area that search results lean towards.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

interface LocationBias

class RectangularBounds private constructor(private val bounds: LatLngBounds) : LocationBias {
    internal operator fun contains(point: LatLng) =
        point.latitude in bounds.southwest.latitude..bounds.northeast.latitude &&
            point.longitude in bounds.southwest.longitude..bounds.northeast.longitude

    companion object {
        @JvmStatic
        fun newInstance(bounds: LatLngBounds) = RectangularBounds(bounds)
    }
}
