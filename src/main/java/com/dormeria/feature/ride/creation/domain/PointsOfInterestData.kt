/*
 * Holds loaded points of interest plus the selected id and Google Maps marker, empty by default.
 */
package com.dormeria.feature.ride.creation.domain

import com.google.android.gms.maps.model.Marker

internal data class PointsOfInterestData(
    val pointsOfInterest: List<PointOfInterest> = listOf(),
    val selectedPointOfInterestId: String? = null,
    val selectedMarker: Marker? = null,
)
