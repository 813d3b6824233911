// Stand-in for Google Places (com.google.android.libraries.places.api.model): an area that search results lean towards.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLngBounds

interface LocationBias

class RectangularBounds private constructor(internal val bounds: LatLngBounds) : LocationBias {
    companion object {
        @JvmStatic
        fun newInstance(bounds: LatLngBounds) = RectangularBounds(bounds)
    }
}
