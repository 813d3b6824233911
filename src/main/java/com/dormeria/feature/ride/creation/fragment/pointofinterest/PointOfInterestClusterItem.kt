/*
 * Adapts a point of interest to the clustering library's ClusterItem contract, which reads
 * position from point, title from locationName and snippet from formattedStreet; type is read by
 * toDrawableResource to choose the marker icon.
 */
package com.dormeria.feature.ride.creation.fragment.pointofinterest

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.PointOfInterest
import com.dormeria.feature.ride.creation.utils.toLatLng

internal data class PointOfInterestClusterItem(
    val pointOfInterestId: String,
    val point: Point,
    val locationName: String,
    val formattedStreet: String,
    val type: PointOfInterest.Type,
) : ClusterItem {

    /**
     * Converted on every call, so no LatLng is kept in the item.
     */
    override fun getPosition(): LatLng = point.toLatLng()

    override fun getTitle(): String = locationName

    override fun getSnippet(): String = formattedStreet
}
