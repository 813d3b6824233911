package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiArea
import com.dormeria.domain.map.models.Point

/**
 * Tells whether a point lies inside an area, for example the service area of a product.
 */
internal fun interface AreaContainsPointAction {
    operator fun invoke(area: ApiArea, point: Point): Boolean
}

/**
 * The area is a GeoJSON MultiPolygon: a point is inside when it lies in the outer ring of one
 * polygon and in none of that polygon's holes.
 */
internal class DefaultAreaContainsPointAction : AreaContainsPointAction {
    override fun invoke(area: ApiArea, point: Point): Boolean =
        area.coordinates.any { polygon ->
            polygon.isNotEmpty() &&
                polygon.first().contains(point) &&
                polygon.drop(1).none { hole -> hole.contains(point) }
        }

    /**
     * Ray casting over a ring of [lng, lat] positions.
     */
    private fun List<List<Double>>.contains(point: Point): Boolean {
        var inside = false
        var j = lastIndex
        for (i in indices) {
            val (lngI, latI) = this[i]
            val (lngJ, latJ) = this[j]
            if ((latI > point.latitude) != (latJ > point.latitude) &&
                point.longitude < (lngJ - lngI) * (point.latitude - latI) / (latJ - latI) + lngI
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
