/*
 * Extension helpers derive flags from the ride-creation State and build updated States from it.
 * Each updater branches on State.Starting versus State.Ready, because the two copy methods take
 * different fields, and a Ready state keeps its viewport and booking options inside its current
 * Step. Booking-only data changes only when the step is Step.Booking.
 */
package com.dormeria.feature.ride.creation.utils

import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.MapMovement
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.domain.UserLocationData
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal val State.isMapAnimating: Boolean
    get() = mapMovement == MapMovement.ANIMATING

internal val State.isMapDragging: Boolean
    get() = mapMovement == MapMovement.DRAGGING

internal val State.isMapIdle: Boolean
    get() = mapMovement == MapMovement.IDLE

internal val State.isPointOfInterestFocused: Boolean
    get() {
        // Focus needs both a selected id and a selected marker whose info window is shown;
        // Starting or a null marker gives false.
        return (this as? State.Ready)?.run {
            pointsOfInterestData.selectedPointOfInterestId != null &&
                    pointsOfInterestData.selectedMarker?.isInfoWindowShown == true
        } ?: false
    }

internal fun State.withMapViewport(mapViewport: MapViewport): State {
    // Starting keeps the viewport on the state itself, while Ready hands it to its current step.
    return when (this) {
        is State.Starting -> copy(mapViewport = mapViewport)
        is State.Ready -> copy(step = step.withMapViewport(mapViewport))
    }
}

internal fun State.withMapMovement(mapMovement: MapMovement): State {
    return when (this) {
        is State.Starting -> copy(mapMovement = mapMovement)
        is State.Ready -> copy(mapMovement = mapMovement)
    }
}

internal fun State.withLocationPermission(locationPermissionGranted: Boolean): State {
    // With permission, a point already held becomes Present, otherwise Absent, which stays until
    // withUserLocation supplies a point.
    val userLocationData = when {
        locationPermissionGranted -> userLocationData.point?.let { UserLocationData.Present(it) }
            ?: UserLocationData.Absent
        else -> UserLocationData.PermissionDenied
    }
    return when (this) {
        is State.Starting -> copy(userLocationData = userLocationData)
        is State.Ready -> copy(userLocationData = userLocationData)
    }
}

internal fun State.withUserLocation(point: Point?): State {
    // A new point counts only while permission is granted; from PermissionDenied any point, null
    // or not, gives PermissionDenied again.
    val userLocationData = when {
        userLocationData is UserLocationData.PermissionGranted && point != null -> UserLocationData.Present(
            point
        )

        userLocationData is UserLocationData.PermissionGranted && point == null -> UserLocationData.Absent
        else -> UserLocationData.PermissionDenied
    }
    return when (this) {
        is State.Starting -> copy(userLocationData = userLocationData)
        is State.Ready -> copy(userLocationData = userLocationData)
    }
}

internal fun State.updateBookingOptions(
    change: Any,
    block: (BookingOptions) -> BookingOptions,
): State {
    // change appears only in messages. Starting throws; Booking and Offers log a warning if WARN
    // is loggable and return the receiver. Options applies block directly, the other steps only to
    // non-null options, so null stays null.
    return when (this) {
        is State.Starting -> throw IllegalStateException("Unexpected $change in $this")
        is State.Ready -> when (step) {
            is Step.Booking, is Step.Offers -> {
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(this, "Unexpected $change in $this", null)
                }
                this
            }

            is Step.Destination -> copy(
                step = step.copy(options = step.options?.let(block)),
            )

            is Step.Options -> copy(
                step = step.copy(options = block(step.options)),
            )

            is Step.Origin -> copy(
                step = step.copy(options = step.options?.let(block)),
            )

            is Step.Time -> copy(
                step = step.copy(options = step.options?.let(block)),
            )

            is Step.PrebookingTime -> copy(
                step = step.copy(options = step.options?.let(block)),
            )
        }
    }
}

internal val State.Ready.destinationMustBeStation: Boolean
    get() {
        // True only when the product needs a fixed station and the origin is an Address with a
        // null stationId.
        val originLocation = step.originLocation
        return product.requiresFixedStation && originLocation is Location.Address &&
            originLocation.stationId == null
    }

internal val State.isPickingFixedStation: Boolean
    get() = with(this) {
        this is State.Ready && this.step is Step.Destination && destinationMustBeStation
    }

internal fun State.Ready.updateBookingOperation(bookingOperation: BookingOperation): State.Ready {
    // info is null when the step isn't Booking or has no info, and passing null then changes
    // nothing.
    val info = (step as? Step.Booking)?.info?.copy(bookingOperation = bookingOperation)
    return updateActiveBookingData(info)
}

internal fun State.Ready.updateActiveBookingData(info: Step.Booking.ActiveBookingData?): State.Ready {
    val updatedStep = when (this@updateActiveBookingData.step) {
        is Step.Booking -> step.copy(info = info)
        else -> null
    }
    // Steps other than Booking are kept as they are, so the given info is ignored for them.
    return copy(step = updatedStep ?: this@updateActiveBookingData.step)
}
