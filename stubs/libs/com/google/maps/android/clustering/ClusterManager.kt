// Stand-in for android-maps-utils (com.google.maps.android.clustering): groups nearby items and hands them to a renderer.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.WORLD_SIZE_DP
import com.google.android.gms.maps.mercatorX
import com.google.android.gms.maps.mercatorY
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.MarkerManager
import kotlin.math.abs
import kotlin.math.pow

/**
 * Clusters as the library's default algorithm does: taking the items in order, each item not yet
 * placed starts a cluster that takes every unplaced item within 100 dp of it at the current zoom.
 * Clicks on the markers are passed on as cluster or item clicks.
 */
class ClusterManager<T : ClusterItem> @JvmOverloads constructor(
    context: Context,
    private val map: GoogleMap,
    markerManager: MarkerManager = MarkerManager(map),
) : GoogleMap.OnCameraIdleListener {
    private val items = LinkedHashSet<T>()
    private var clusteredZoom: Float? = null
    private var clusterClickListener: OnClusterClickListener<T>? = null
    private var clusterItemClickListener: OnClusterItemClickListener<T>? = null
    private var clusterItemInfoWindowClickListener: OnClusterItemInfoWindowClickListener<T>? = null

    val markerCollection: MarkerManager.Collection = markerManager.newCollection()
    internal val clusterMarkerCollection: MarkerManager.Collection = markerManager.newCollection()

    var renderer: DefaultClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
        set(value) {
            field.onClustersChanged(emptySet())
            field = value
            cluster()
        }

    init {
        markerCollection.setOnMarkerClickListener { marker ->
            renderer.itemOf(marker)?.let { clusterItemClickListener?.onClusterItemClick(it) } ?: false
        }
        clusterMarkerCollection.setOnMarkerClickListener { marker ->
            renderer.clusterOf(marker)?.let { clusterClickListener?.onClusterClick(it) } ?: false
        }
        markerCollection.setOnInfoWindowClickListener { marker ->
            renderer.itemOf(marker)?.let { clusterItemInfoWindowClickListener?.onClusterItemInfoWindowClick(it) }
        }
    }

    fun addItems(items: Collection<T>): Boolean = this.items.addAll(items)

    fun clearItems() = items.clear()

    /**
     * Clusters and renders at once on the calling thread, unlike the library, whose cluster() runs
     * the algorithm in a background task and renders afterwards.
     */
    fun cluster() {
        val zoom = map.cameraPosition.zoom
        clusteredZoom = zoom
        // Uses the fractional zoom as it is, unlike the library's distance-based algorithm, which
        // first rounds the zoom down to a whole level (10.7 counts as 10 there).
        val span = MAX_DISTANCE_DP / (WORLD_SIZE_DP * 2.0.pow(zoom.toDouble()))
        val unplaced = items.toMutableList()
        val clusters = mutableSetOf<Cluster<T>>()
        while (unplaced.isNotEmpty()) {
            val first = unplaced.first()
            val near = unplaced.filter {
                abs(mercatorX(it.position.longitude) - mercatorX(first.position.longitude)) <= span / 2 &&
                    abs(mercatorY(it.position.latitude) - mercatorY(first.position.latitude)) <= span / 2
            }
            // An item stays in the first cluster that takes it, unlike the library, which moves it
            // to a later cluster whose centre is nearer.
            unplaced -= near.toSet()
            clusters += StaticCluster(first.position, near)
        }
        renderer.onClustersChanged(clusters)
    }

    /** Clusters again when the zoom changed since the last clustering. */
    override fun onCameraIdle() {
        if (map.cameraPosition.zoom != clusteredZoom) cluster()
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        clusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        clusterItemClickListener = listener
    }

    fun setOnClusterItemInfoWindowClickListener(listener: OnClusterItemInfoWindowClickListener<T>?) {
        clusterItemInfoWindowClickListener = listener
    }

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    fun interface OnClusterItemInfoWindowClickListener<T : ClusterItem> {
        fun onClusterItemInfoWindowClick(item: T)
    }

    private class StaticCluster<T : ClusterItem>(private val center: LatLng, private val members: List<T>) : Cluster<T> {
        override fun getPosition() = center

        override fun getItems() = members

        override fun getSize() = members.size

        override fun equals(other: Any?) = other is StaticCluster<*> && other.center == center && other.members.toSet() == members.toSet()

        override fun hashCode() = 31 * center.hashCode() + members.toSet().hashCode()
    }

    private companion object {
        const val MAX_DISTANCE_DP = 100.0
    }
}
