// Stand-in for android-maps-utils (com.google.maps.android.collections): areas added and removed through collections.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * Unlike the library's manager, this sets no polygon click listener on the map.
 */
class PolygonManager(private val map: GoogleMap) {
    fun newCollection() = Collection()

    inner class Collection {
        private val polygons = mutableSetOf<Polygon>()

        fun addPolygon(options: PolygonOptions): Polygon = map.addPolygon(options).also { polygons += it }

        fun remove(polygon: Polygon): Boolean = polygons.remove(polygon).also { if (it) polygon.remove() }
    }
}
