/*
 * A trip path made of a start point, the stops between it in list order, and an end point.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point

data class Route(
    val start: Point,
    val stopsBetween: List<Point>,
    val end: Point,
)
