// Stand-in for android-maps-utils (com.google.maps.android.clustering.view): draws clusters and items as markers.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

/**
 * A cluster large enough gets one marker, otherwise each of its items gets its own. Markers of
 * items and clusters still shown after a new clustering are kept and updated, the rest removed.
 */
open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context,
    map: GoogleMap,
    private val clusterManager: ClusterManager<T>,
) {
    private var itemMarkers = mapOf<T, Marker>()
    private var clusterMarkers = mapOf<Cluster<T>, Marker>()

    protected open fun shouldRenderAsCluster(cluster: Cluster<T>): Boolean = cluster.size >= MIN_CLUSTER_SIZE

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        markerOptions.title(item.title).snippet(item.snippet)
    }

    protected open fun onClusterItemUpdated(item: T, marker: Marker) {
        marker.title = item.title
        marker.snippet = item.snippet
    }

    /**
     * Clusters get the plain default pin here, not the library's circle icon showing the item
     * count.
     */
    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
    }

    protected open fun onClusterUpdated(cluster: Cluster<T>, marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.defaultMarker())
    }

    internal fun itemOf(marker: Marker): T? = itemMarkers.entries.firstOrNull { it.value == marker }?.key

    internal fun clusterOf(marker: Marker): Cluster<T>? = clusterMarkers.entries.firstOrNull { it.value == marker }?.key

    /**
     * Markers are added, moved and removed at once, unlike the library's renderer, which works in
     * the background and by default animates markers between cluster and item positions.
     */
    internal fun onClustersChanged(clusters: Set<Cluster<T>>) {
        val oldItems = itemMarkers.toMutableMap()
        val oldClusters = clusterMarkers.toMutableMap()
        val newItems = mutableMapOf<T, Marker>()
        val newClusters = mutableMapOf<Cluster<T>, Marker>()
        for (cluster in clusters) {
            if (shouldRenderAsCluster(cluster)) {
                newClusters[cluster] = oldClusters.remove(cluster)?.also { onClusterUpdated(cluster, it) }
                    ?: clusterManager.clusterMarkerCollection.addMarker(
                        MarkerOptions().position(cluster.position).also { onBeforeClusterRendered(cluster, it) }
                    )
            } else {
                cluster.items.forEach { item ->
                    newItems[item] = oldItems.remove(item)?.also {
                        it.position = item.position
                        onClusterItemUpdated(item, it)
                    } ?: clusterManager.markerCollection.addMarker(
                        MarkerOptions().position(item.position).also { onBeforeClusterItemRendered(item, it) }
                    )
                }
            }
        }
        oldItems.values.forEach { clusterManager.markerCollection.remove(it) }
        oldClusters.values.forEach { clusterManager.clusterMarkerCollection.remove(it) }
        itemMarkers = newItems
        clusterMarkers = newClusters
    }

    private companion object {
        const val MIN_CLUSTER_SIZE = 4
    }
}
