/*
 * Draws point-of-interest markers for the clustering library: single items get a per-type drawable
 * icon, and groups of two or more get a count badge rendered from one inflated layout. The library
 * calls the onBefore hooks when it creates markers and the updated hooks when it reuses them, and
 * each pair builds its icon the same way, so new and reused markers look alike.
 */
package com.dormeria.feature.ride.creation.fragment.pointofinterest

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dormeria.feature.ride.creation.databinding.PoiClusterIconBinding

internal class PointOfInterestClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<PointOfInterestClusterItem>,
) : DefaultClusterRenderer<PointOfInterestClusterItem>(context, map, clusterManager) {

    /**
     * Inflated once and reused for every cluster icon: its text is overwritten and the view is
     * snapshotted into a bitmap on each request, so the text set just before drawing is what
     * appears.
     */
    private val poiClusterIconBinding = PoiClusterIconBinding.inflate(LayoutInflater.from(context))

    override fun onBeforeClusterItemRendered(item: PointOfInterestClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(mapMarkerIcon(item))
    }

    override fun onClusterItemUpdated(item: PointOfInterestClusterItem, marker: Marker) {
        marker.setIcon(mapMarkerIcon(item))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<PointOfInterestClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(mapMarkerIcon(cluster))
    }

    override fun onClusterUpdated(cluster: Cluster<PointOfInterestClusterItem>, marker: Marker) {
        marker.setIcon(mapMarkerIcon(cluster))
    }

    /**
     * A lone item is never drawn as a cluster: size 1 gets the item icon, size 2 gets a badge
     * reading 2.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<PointOfInterestClusterItem>): Boolean =
        cluster.size > 1

    private fun mapMarkerIcon(cluster: Cluster<PointOfInterestClusterItem>): BitmapDescriptor {
        // Sizes below 10 show the number itself, anything from 10 up shows 9+; for example 7 shows
        // 7 and 12 shows 9+.
        poiClusterIconBinding.clusterNumber.text = if (cluster.size in 1 until 10) {
            "${cluster.size}"
        } else {
            "9+"
        }
        return poiClusterIconBinding.root.bitmapDescriptorFromView()
    }

    /**
     * Falls back to the library's default pin when the drawable cannot be loaded.
     */
    private fun mapMarkerIcon(item: PointOfInterestClusterItem): BitmapDescriptor =
        context.bitmapDescriptorFromDrawable(item.toDrawableResource())
            ?: BitmapDescriptorFactory.defaultMarker()
}
