/*
 * Connects the map's point-of-interest layer to ride creation. Cluster items, info-window data
 * paired with its Google Maps marker, and analytics events flow out as streams. Selection by id,
 * info-window clicks, marker taps and deselection come in as calls.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.google.android.gms.maps.model.Marker
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestClusterItem
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestInfoWindowData

import io.reactivex.Observable

import kotlin.Pair

internal interface PointOfInterestDelegate {
    val pointsOfInterest: Observable<List<PointOfInterestClusterItem>>
    val pointOfInterestInfoWindowData: Observable<Pair<Marker, PointOfInterestInfoWindowData>>
    val pointOfInterestAnalyticsEvents: Observable<PointOfInterestAnalyticsEvents>

    fun pointOfInterestSelected(pointOfInterestId: String)

    fun markerInfoWindowClicked(pointOfInterestId: String)

    fun markerSelected(marker: Marker)

    fun pointOfInterestDeselected()
}
