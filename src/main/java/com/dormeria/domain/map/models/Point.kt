package com.dormeria.domain.map.models

import java.io.Serializable

/**
 * A position on the map in degrees. Serializable because ride creation settings carry points
 * through parcels.
 */
data class Point(val latitude: Double, val longitude: Double) : Serializable

/** The south-west corner of the points: the smallest latitude and the smallest longitude. */
internal fun Iterable<Point>.findMin(): Point = Point(minOf { it.latitude }, minOf { it.longitude })

/** The north-east corner of the points: the largest latitude and the largest longitude. */
internal fun Iterable<Point>.findMax(): Point = Point(maxOf { it.latitude }, maxOf { it.longitude })
