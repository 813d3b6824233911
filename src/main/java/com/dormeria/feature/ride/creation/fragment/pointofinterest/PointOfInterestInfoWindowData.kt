/*
 * Holds the text and lounge that fill one point-of-interest info window.
 */
package com.dormeria.feature.ride.creation.fragment.pointofinterest

import com.dormeria.domain.ride.models.Lounge

internal data class PointOfInterestInfoWindowData(
    val locationName: String,
    val locationAddress: String,
    val lounge: Lounge
)
