package com.dormeria.feature.ride.creation.utils

import com.dormeria.domain.map.models.BoundingBox
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.MapViewport

internal fun Point.toMapViewport(defaultZoom: Float) = MapViewport.CenterOnPoint(latitude, longitude, defaultZoom)

internal fun Location.toMapViewport(defaultZoom: Float) = point.toMapViewport(defaultZoom)

/**
 * Centers on the first point at the current zoom while there is no second one; with both, the map
 * fits the box around them.
 */
internal fun mapViewportFrom(southwest: Point, northeast: Point?, currentZoom: Float): MapViewport =
    if (northeast == null) {
        southwest.toMapViewport(currentZoom)
    } else {
        MapViewport.FitBoundingBox(BoundingBox(southwest, northeast))
    }
