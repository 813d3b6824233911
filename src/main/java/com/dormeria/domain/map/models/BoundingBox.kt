/*
 * Axis-aligned map rectangle stored as a min and a max corner, which both public constructors
 * obtain by passing their points to findMin and findMax. Equality and hashing use only those two
 * corners.
 */
package com.dormeria.domain.map.models

/**
 * An axis aligned rectangle on the map
 */
class BoundingBox private constructor(val min: Point, val max: Point) {

    /**
     * findMin and findMax run before this body, so the check of at least two points happens after
     * them. Fewer points raise IllegalArgumentException, and the Iterable is traversed more than
     * once.
     */
    constructor(points: Iterable<Point>) : this(points.findMin(), points.findMax()) {
        val count = points.count()
        require(count >= 2) { "Cannot create a bounding box out of only $count points" }
    }

    constructor(first: Point, second: Point, vararg points: Point) : this(
        listOf(first, second) + points.asList()
    )

    operator fun contains(point: Point): Boolean {
        val latRange = min.latitude..max.latitude
        val longRange = min.longitude..max.longitude
        // Both ranges are closed, so edges count as inside. For example, with min (1,1) and max
        // (3,3), the point (3,2) is contained and (3.1,2) is not.
        return point.latitude in latRange && point.longitude in longRange
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BoundingBox

        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        return min.hashCode() * 31 + max.hashCode()
    }

    override fun toString(): String {
        return "BoundingBox(min=$min, max=$max)"
    }
}
