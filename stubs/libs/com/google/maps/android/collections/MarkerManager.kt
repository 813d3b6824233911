// Stand-in for android-maps-utils (com.google.maps.android.collections): markers in collections, each with its own listeners.
package com.google.maps.android.collections

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** Takes the map's marker and info window events and passes each to the collection holding the marker. */
class MarkerManager(private val map: GoogleMap) :
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.InfoWindowAdapter {
    private val owners = mutableMapOf<Marker, Collection>()

    /**
     * The map listeners are set at once on the calling thread, unlike the library, which posts
     * this to the main thread and also handles marker drags and info window long clicks.
     */
    init {
        map.setOnMarkerClickListener(this)
        map.setOnInfoWindowClickListener(this)
        map.setInfoWindowAdapter(this)
    }

    fun newCollection() = Collection()

    override fun onMarkerClick(marker: Marker): Boolean = owners[marker]?.markerClickListener?.onMarkerClick(marker) ?: false

    override fun onInfoWindowClick(marker: Marker) {
        owners[marker]?.infoWindowClickListener?.onInfoWindowClick(marker)
    }

    override fun getInfoWindow(marker: Marker): View? = owners[marker]?.infoWindowAdapter?.getInfoWindow(marker)

    override fun getInfoContents(marker: Marker): View? = owners[marker]?.infoWindowAdapter?.getInfoContents(marker)

    inner class Collection {
        internal var markerClickListener: GoogleMap.OnMarkerClickListener? = null
        internal var infoWindowClickListener: GoogleMap.OnInfoWindowClickListener? = null
        internal var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

        fun addMarker(options: MarkerOptions): Marker = map.addMarker(options).also { owners[it] = this }

        fun remove(marker: Marker): Boolean {
            if (owners[marker] !== this) return false
            owners -= marker
            marker.remove()
            return true
        }

        fun setOnMarkerClickListener(listener: GoogleMap.OnMarkerClickListener?) {
            markerClickListener = listener
        }

        fun setOnInfoWindowClickListener(listener: GoogleMap.OnInfoWindowClickListener?) {
            infoWindowClickListener = listener
        }

        fun setInfoWindowAdapter(adapter: GoogleMap.InfoWindowAdapter?) {
            infoWindowAdapter = adapter
        }
    }
}
