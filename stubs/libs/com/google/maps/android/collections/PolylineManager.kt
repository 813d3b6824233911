// Stand-in for android-maps-utils (com.google.maps.android.collections): lines added through collections.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class PolylineManager(private val map: GoogleMap) {
    fun newCollection() = Collection()

    inner class Collection {
        // Unlike the library's collection, this keeps no record of the polyline.
        fun addPolyline(options: PolylineOptions): Polyline = map.addPolyline(options)
    }
}
