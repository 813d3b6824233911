/*
 * Keeps at most one GeoJSON layer on a Google map. set replaces any current layer with one that
 * the factory builds from the JSON, which the caller configures before it is added. remove takes
 * the layer off the map and clears it.
 */
package com.dormeria.feature.ride.creation.fragment

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.Layer
import com.google.maps.android.data.geojson.GeoJsonLayer
import org.json.JSONObject

class JsonMapLayer(
    private val map: GoogleMap,
    markerManager: MarkerManager,
    private val createJsonLayer: (GoogleMap, JSONObject) -> GeoJsonLayer = {
        map,
        area,
        ->
        GeoJsonLayer(
            map,
            area,
            markerManager,
            PolygonManager(map),
            PolylineManager(map),
            GroundOverlayManager(map)
        )
    }
) {
    private var layer: Layer? = null

    // Both methods lock this instance, so concurrent set and remove calls cannot interleave.
    @Synchronized
    fun set(area: JSONObject, configure: GeoJsonLayer.() -> Unit) {
        // Removing first stops a repeated set from leaving the earlier layer on the map.
        remove()

        val layer = createJsonLayer(map, area)
        configure(layer)
        layer.addLayerToMap()

        this.layer = layer
    }

    @Synchronized
    fun remove() {
        layer?.removeLayerFromMap()
        layer = null
    }
}
