package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.map.models.BoundingBox
import com.dormeria.domain.map.models.Point

/**
 * What the map camera shows: a point at a zoom level, or a box that has to fit on screen.
 */
sealed class MapViewport {
    abstract val center: Point

    data class CenterOnPoint(
        val latitude: Double,
        val longitude: Double,
        val zoom: Float,
    ) : MapViewport() {
        override val center: Point
            get() = Point(latitude, longitude)
    }

    data class FitBoundingBox(val boundingBox: BoundingBox) : MapViewport() {
        override val center: Point
            get() = Point(
                (boundingBox.min.latitude + boundingBox.max.latitude) / 2,
                (boundingBox.min.longitude + boundingBox.max.longitude) / 2,
            )
    }
}
