/*
 * Merges a reverse-geocoded address into whichever ride-creation step is current, and picks out
 * the raw point that still needs geocoding. A location is replaced only while it is still Raw at
 * exactly the address's point. An address that arrives for a point that has since changed is
 * therefore ignored.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.map

internal const val REVERSE_GEOCODING_MIN_DURATION_MILLIS = 500L

internal fun Step.updateWithMatchingAddress(address: Location.Address): Step {
    // Replaces a raw location by the resolved address only if both point to the same place
    fun Setting<Location>.updateWithMatching(): Setting<Location> =
        if (value is Location.Raw && value.point == address.point) map { address } else this

    // Options, Offers and Booking are returned unchanged. Origin or destination settings that are
    // null stay null through the safe call.
    return when (this) {
        is Step.Options,
        is Step.Offers,
        is Step.Booking,
        -> this
        is Step.Time -> copy(
            origin = origin?.updateWithMatching(),
            destination = destination?.updateWithMatching(),
        )
        is Step.PrebookingTime -> copy(
            origin = origin?.updateWithMatching(),
            destination = destination?.updateWithMatching(),
        )
        is Step.Origin -> copy(origin = origin.updateWithMatching(), destination = destination?.updateWithMatching())
        is Step.Destination -> copy(destination = destination.updateWithMatching())
    }
}

/**
 * This is null when the setting is null or already holds a location that is not Raw.
 */
internal val Setting<Location>?.pointToEvaluate: Point? get() = (this?.value as? Location.Raw)?.point
