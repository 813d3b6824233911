// Stand-in for android-maps-utils (com.google.maps.android.data.geojson): the polygons of a GeoJSON object as map areas.
package com.google.maps.android.data.geojson

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.Layer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the Polygon and MultiPolygon geometries of [geoJsonFile] (in features, feature collections
 * and geometry collections; points and lines are not drawn) and shows them in [defaultPolygonStyle].
 */
class GeoJsonLayer(
    map: GoogleMap,
    geoJsonFile: JSONObject,
    markerManager: MarkerManager,
    polygonManager: PolygonManager,
    polylineManager: PolylineManager,
    groundOverlayManager: GroundOverlayManager,
) : Layer() {
    private val areas: List<List<List<LatLng>>> = geoJsonFile.polygons()
    private val polygonCollection = polygonManager.newCollection()
    private val shown = mutableListOf<Polygon>()

    val defaultPolygonStyle = GeoJsonPolygonStyle()

    override fun addLayerToMap() {
        removeLayerFromMap()
        areas.forEach { rings ->
            val options = defaultPolygonStyle.toPolygonOptions().addAll(rings.first())
            rings.drop(1).forEach { options.addHole(it) }
            shown += polygonCollection.addPolygon(options)
        }
    }

    override fun removeLayerFromMap() {
        shown.forEach { polygonCollection.remove(it) }
        shown.clear()
    }

    private fun JSONObject.polygons(): List<List<List<LatLng>>> = when (getString("type")) {
        "FeatureCollection" -> getJSONArray("features").objects().flatMap { it.polygons() }
        "Feature" -> optJSONObject("geometry")?.polygons().orEmpty()
        "GeometryCollection" -> getJSONArray("geometries").objects().flatMap { it.polygons() }
        "Polygon" -> listOf(getJSONArray("coordinates").rings())
        "MultiPolygon" -> getJSONArray("coordinates").arrays().map { it.rings() }
        else -> emptyList()
    }

    /** Each ring is a list of [longitude, latitude] positions; the first ring is the outline, the others holes. */
    private fun JSONArray.rings(): List<List<LatLng>> =
        arrays().map { ring -> ring.arrays().map { LatLng(it.getDouble(1), it.getDouble(0)) } }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun JSONArray.arrays() = (0 until length()).map { getJSONArray(it) }
}

/** How the layer's polygons are filled and outlined. */
class GeoJsonPolygonStyle {
    var fillColor = 0
    var strokeColor = android.graphics.Color.BLACK
    var strokeWidth = 10f

    internal fun toPolygonOptions() = PolygonOptions().fillColor(fillColor).strokeColor(strokeColor).strokeWidth(strokeWidth)
}
