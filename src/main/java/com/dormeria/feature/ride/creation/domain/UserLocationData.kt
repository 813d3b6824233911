package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.map.models.Point

/**
 * Absent and Present are the two cases of a granted location permission.
 */
sealed class UserLocationData {
    open val point: Point? get() = null

    object PermissionDenied : UserLocationData()

    sealed class PermissionGranted : UserLocationData()

    object Absent : PermissionGranted()

    data class Present(override val point: Point) : PermissionGranted()
}
