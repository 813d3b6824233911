/*
 * Models the ride-creation state as one of two variants that share map viewport, movement and user
 * location: Starting holds an optional origin, destination, booking time and ride id, and Ready
 * holds the product, current step and points of interest.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting

internal sealed class State {
    abstract val mapViewport: MapViewport
    abstract val mapMovement: MapMovement
    abstract val userLocationData: UserLocationData

    data class Ready(
        override val mapMovement: MapMovement,
        override val userLocationData: UserLocationData,
        val product: ApiProduct,
        val step: Step,
        val pointsOfInterestData: PointsOfInterestData,
    ) : State() {
        /**
         * Ready stores no viewport of its own and always reports the current step's viewport, so
         * replacing the step also changes the viewport.
         */
        override val mapViewport: MapViewport
            get() = step.mapViewport
    }

    data class Starting(
        override val mapViewport: MapViewport,
        override val mapMovement: MapMovement,
        override val userLocationData: UserLocationData,
        val origin: Setting<Point>?,
        val destination: Setting<Point>?,
        val bookingTime: Setting<BookingTime>?,
        val rideId: String?,
    ) : State()
}
