/*
 * Moves the ride-creation flow back through its steps and reads values from whichever Step variant
 * is current. previous() and previousAfterCancel() rebuild an earlier step from the data the
 * current one carries, and they turn confirmed values back into unconfirmed settings so the user
 * can edit them again. The unconfirm functions walk back through previous() until they reach the
 * step that owns the setting. The getters give one view of the booking time and locations across
 * every variant, and Booking steps prefer ride data in info over optionsData. withMapViewport
 * stores map moves in the step and may replace the origin or destination with the viewport's
 * location.
 */
package com.dormeria.feature.ride.creation.utils

import com.dormeria.api.models.ApiLocation
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.OffersOperation
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.domain.TimePickerConfig
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Distances in degrees are divided by this to get meters, and latitude and longitude degrees are
 * treated alike; for example, 0.000005 degrees / 0.00001 = 0.5 m.
 */
private const val DEGREES_PER_METER = 0.00001

/**
 * The threshold for two locations to be considered close.
 */
private const val CLOSENESS_THRESHOLD_METERS = 1

// Navigation

internal fun Step.previous(): Step? {
    // Time is the first step, so it has nothing before it. Each other branch is smart-cast, so its
    // call resolves to the variant's own previous() below and not to this function.
    return when (this) {
        is Step.Time -> {
            null
        }
        is Step.PrebookingTime -> previous()
        is Step.Origin -> previous()
        is Step.Destination -> previous()
        is Step.Options -> previous()
        is Step.Offers -> previous()
        is Step.Booking -> previous()
    }
}

/**
 * Leaving prebooking unconfirms the booking time and both locations, and it drops timePickerConfig
 * because Time has no such field.
 */
internal fun Step.PrebookingTime.previous(): Step.Time {
    return Step.Time(
        bookingTime = bookingTime.unconfirm(),
        origin = origin?.unconfirm(),
        destination = destination?.unconfirm(),
        options = options,
        mapViewport = mapViewport,
        fallbackLocationViewport = fallbackLocationViewport,
    )
}

/**
 * In an Origin step the booking time is a plain BookingTime, so unconfirmed() wraps it, while the
 * origin setting is unconfirmed. The viewport is rebuilt from the origin and optional destination
 * at the current zoom, and the fallback centres on the origin.
 */
internal fun Step.Origin.previous(): Step.Time {
    return Step.Time(
        bookingTime = bookingTime.unconfirmed(),
        origin = origin.unconfirm(),
        destination = destination?.unconfirm(),
        options = options,
        mapViewport = mapViewportFrom(
            origin.value.point,
            destination?.value?.point,
            zoom,
        ),
        fallbackLocationViewport = origin.value.toMapViewport(defaultZoom = zoom),
    )
}

/**
 * The Destination step holds origin as a plain Location, so it is wrapped unconfirmed, and the
 * destination setting is unconfirmed too. originArea becomes the Origin step's area.
 */
internal fun Step.Destination.previous(): Step.Origin {
    return Step.Origin(
        bookingTime = bookingTime,
        origin = origin.unconfirmed(),
        destination = destination.unconfirm(),
        options = options,
        zoom = zoom,
        area = originArea,
    )
}

/**
 * The origin stays a plain, already chosen Location. Only the destination is wrapped unconfirmed,
 * and locationZoom becomes the Destination step's zoom.
 */
internal fun Step.Options.previous(): Step.Destination {
    return Step.Destination(
        bookingTime = bookingTime,
        origin = origin,
        destination = destination.unconfirmed(),
        options = options,
        zoom = locationZoom,
        originArea = originArea,
        area = destinationArea,
    )
}

/**
 * Options is rebuilt entirely from the optionsData snapshot kept in the Offers step, and
 * creatingRide is reset to false.
 */
internal fun Step.Offers.previous(): Step.Options {
    return Step.Options(
        bookingTime = optionsData.bookingTime,
        origin = optionsData.origin,
        destination = optionsData.destination,
        options = optionsData.options,
        constraints = optionsData.constraints,
        originArea = optionsData.originArea,
        destinationArea = optionsData.destinationArea,
        locationZoom = optionsData.locationZoom,
        creatingRide = false,
        mapViewport = mapViewport,
    )
}

/**
 * Three cases. With multiple booking solutions and optionsData it returns to the offer list, with
 * only optionsData it returns to Options, and with no optionsData it falls back to a Time step
 * built from the ride data.
 */
internal fun Step.Booking.previous(): Step {
    return if (supportsMultipleBookingSolutions && optionsData != null) {
        Step.Offers(
            optionsData = optionsData,
            mapViewport = mapViewport,
            rideId = rideId,
            rideData = info?.rideData,
            offersOperation = OffersOperation.OfferList,
        )
    } else if (optionsData != null) {
        Step.Options(
            bookingTime = optionsData.bookingTime,
            origin = optionsData.origin,
            destination = optionsData.destination,
            options = optionsData.options,
            constraints = optionsData.constraints,
            originArea = optionsData.originArea,
            destinationArea = optionsData.destinationArea,
            locationZoom = optionsData.locationZoom,
            creatingRide = false,
            mapViewport = mapViewport,
        )
    } else {
        // Every value here is confirmed, and options is null because no optionsData exists. A
        // missing ride origin coordinate becomes 0.0, and the fallback viewport uses zoom 10.
        Step.Time(
            bookingTime = getBookingTime()?.confirmed(),
            origin = getOrigin()?.confirmed(),
            destination = getDestination()?.confirmed(),
            options = null,
            mapViewport = mapViewport,
            fallbackLocationViewport = Point(
                info?.rideData?.origin?.lat ?: 0.0,
                info?.rideData?.origin?.lng ?: 0.0,
            ).toMapViewport(defaultZoom = 10f),
        )
    }
}

/**
 * The current booking time is discarded for config.initialBookingTime as an unconfirmed setting.
 * Locations, options and viewports carry over unchanged.
 */
internal fun Step.Time.toPrebookingTime(config: TimePickerConfig): Step.PrebookingTime {
    return Step.PrebookingTime(
        bookingTime = config.initialBookingTime.unconfirmed(),
        origin = origin,
        destination = destination,
        options = options,
        mapViewport = mapViewport,
        fallbackLocationViewport = fallbackLocationViewport,
        timePickerConfig = config,
    )
}

/**
 * Unlike previous(), a cancelled Booking never goes back to Offers, even when multiple solutions
 * are supported. Offers goes back one step to Options, and every other step is returned as is.
 */
internal fun Step.previousAfterCancel(): Step {
    return when (this) {
        is Step.Booking -> {
            // The arguments are positional, so they depend on the parameter order of Step.Options:
            // the bare false is creatingRide and the last argument is mapViewport.
            optionsData?.let { optionsData ->
                Step.Options(
                    optionsData.bookingTime,
                    optionsData.origin,
                    optionsData.destination,
                    optionsData.options,
                    optionsData.constraints,
                    optionsData.originArea,
                    optionsData.destinationArea,
                    optionsData.locationZoom,
                    false,
                    mapViewport,
                )
            } ?: Step.Time(
                getBookingTime()?.confirmed(),
                origin = getOrigin()?.confirmed(),
                destination = getDestination()?.confirmed(),
                options = null,
                mapViewport = mapViewport,
                fallbackLocationViewport = Point(
                    info?.rideData?.origin?.lat ?: 0.0,
                    info?.rideData?.origin?.lng ?: 0.0,
                ).toMapViewport(defaultZoom = 10f),
            )
        }
        is Step.Offers -> previous()
        else -> this
    }
}

/**
 * Unconfirms what the current step edits and what comes after it in the flow: all three values on
 * time steps, both locations on Origin, only the destination on Destination. The later steps are
 * left unchanged.
 */
internal fun Step.unconfirmCurrent(): Step {
    return when (this) {
        is Step.Time -> unconfirmAll()
        is Step.PrebookingTime -> unconfirmAll()
        is Step.Origin -> unconfirmLocations()
        is Step.Destination -> unconfirmDestination()
        is Step.Options -> this
        is Step.Offers -> this
        is Step.Booking -> this
    }
}

/**
 * Always ends on a Time step, going back as many times as needed; for example, Options goes to
 * Destination, then Origin, then Time through three previous() calls. Booking and Offers go back
 * once and then recurse.
 */
internal fun Step.unconfirmAll(): Step.Time {
    return when (this) {
        is Step.Time -> copy(
            bookingTime = bookingTime?.unconfirm(),
            origin = origin?.unconfirm(),
            destination = destination?.unconfirm(),
        )
        is Step.PrebookingTime -> previous()
        is Step.Booking -> previous().unconfirmAll()
        is Step.Offers -> previous().unconfirmAll()
        is Step.Origin -> previous()
        is Step.Destination -> previous().previous()
        is Step.Options -> previous().previous().previous()
    }
}

/**
 * Keeps the booking time. From Destination, one step back already yields an Origin with both
 * locations unconfirmed, and Options needs two steps back to get there.
 */
internal fun Step.unconfirmLocations(): Step {
    return when (this) {
        is Step.Time -> copy(destination = destination?.unconfirm(), origin = origin?.unconfirm())
        is Step.PrebookingTime -> copy(destination = destination?.unconfirm(), origin = origin?.unconfirm())
        is Step.Origin -> copy(destination = destination?.unconfirm(), origin = origin.unconfirm())
        is Step.Booking -> previous().unconfirmLocations()
        is Step.Offers -> previous().unconfirmLocations()
        is Step.Destination -> previous()
        is Step.Options -> previous().previous()
    }
}

/**
 * From Options, one step back gives a Destination whose destination is already wrapped
 * unconfirmed. From Booking and Offers it goes back first and then applies the matching branch.
 */
internal fun Step.unconfirmDestination(): Step {
    return when (this) {
        is Step.Time -> copy(destination = destination?.unconfirm())
        is Step.PrebookingTime -> copy(destination = destination?.unconfirm())
        is Step.Origin -> copy(destination = destination?.unconfirm())
        is Step.Booking -> previous().unconfirmDestination()
        is Step.Offers -> previous().unconfirmDestination()
        is Step.Destination -> copy(destination = destination.unconfirm())
        is Step.Options -> previous()
    }
}

/**
 * True when the value the step edits is already confirmed. On Time a null booking time counts as
 * not confirmed, and the Options, Offers and Booking steps are never verifying.
 */
internal val Step.isVerifying: Boolean
    get() {
        return when (this) {
            is Step.Time -> bookingTime is Setting.Confirmed
            is Step.PrebookingTime -> bookingTime is Setting.Confirmed
            is Step.Destination -> destination is Setting.Confirmed
            is Step.Origin -> origin is Setting.Confirmed
            is Step.Options -> false
            is Step.Offers -> false
            is Step.Booking -> false
        }
    }

// Setting<Location?> -> Point (Pin origin)

internal val Step.bookingTime: BookingTime?
    get() {
        // Time may have no booking time yet, while Booking prefers the ride's fixed departure time
        // over optionsData.
        return when (this) {
            is Step.Time -> bookingTime?.value
            is Step.PrebookingTime -> bookingTime.value
            is Step.Origin -> bookingTime
            is Step.Destination -> bookingTime
            is Step.Options -> bookingTime
            is Step.Offers -> optionsData.bookingTime
            is Step.Booking -> getBookingTime()
        }
    }

internal val Step.originPoint: Point?
    get() {
        // Steps that hold the origin as a plain Location wrap it with confirmed(), so that every
        // branch yields a Setting and one cast below serves them all.
        val origin: Setting<*>? = when (this) {
            is Step.Time -> origin
            is Step.PrebookingTime -> origin
            is Step.Destination -> origin.confirmed()
            is Step.Origin -> origin
            is Step.Offers -> optionsData.origin.confirmed()
            is Step.Options -> origin.confirmed()
            is Step.Booking -> getOrigin().confirmed()
        }

        // A null setting, a null value, or a value that is not a Location gives a null point.
        return (origin?.value as? Location)?.point
    }

internal val Step.destinationPoint: Point?
    get() {
        // An Origin step may have no destination yet, so this setting can be null.
        val destination: Setting<*>? = when (this) {
            is Step.Time -> destination
            is Step.PrebookingTime -> destination
            is Step.Origin -> destination
            is Step.Destination -> destination
            is Step.Offers -> optionsData.destination.confirmed()
            is Step.Options -> destination.confirmed()
            is Step.Booking -> getDestination().confirmed()
        }

        return (destination?.value as? Location)?.point
    }

/**
 * Only Booking steps have a pickup and dropoff, and these come from the ride data, never from
 * optionsData.
 */
internal val Step.pickupPoint: Point?
    get() {
        return when (this) {
            is Step.Booking -> getPickup()?.point
            else -> null
        }
    }

internal val Step.dropoffPoint: Point?
    get() {
        return when (this) {
            is Step.Booking -> getDropoff()?.point
            else -> null
        }
    }

/**
 * Unlike originPoint, this reads the value directly without wrapping it in a Setting.
 */
internal val Step.originLocation: Location?
    get() {
        return when (this) {
            is Step.Time -> origin?.value
            is Step.PrebookingTime -> origin?.value
            is Step.Destination -> origin
            is Step.Origin -> origin.value
            is Step.Options -> origin
            is Step.Offers -> optionsData.origin
            is Step.Booking -> getOrigin()
        }
    }

internal val Step.destinationLocation: Location?
    get() {
        return when (this) {
            is Step.Time -> destination?.value
            is Step.PrebookingTime -> destination?.value
            is Step.Destination -> destination.value
            is Step.Options -> destination
            is Step.Booking -> getDestination()
            is Step.Offers -> optionsData.destination
            is Step.Origin -> destination?.value
        }
    }

/**
 * Only the Time and PrebookingTime steps still hold the booking time as an editable Setting. Later
 * steps hold plain values, so this returns null for them.
 */
internal val Step.bookingTimeSetting: Setting<BookingTime>?
    get() {
        return when (this) {
            is Step.Time -> bookingTime
            is Step.PrebookingTime -> bookingTime
            is Step.Origin, is Step.Destination, is Step.Options, is Step.Booking, is Step.Offers -> null
        }
    }

/**
 * Origin is editable only up to the Origin step. From Destination on it is a plain Location, so
 * this returns null.
 */
internal val Step.originSetting: Setting<Location>?
    get() {
        return when (this) {
            is Step.Time -> origin
            is Step.PrebookingTime -> origin
            is Step.Origin -> origin
            is Step.Destination, is Step.Options, is Step.Booking, is Step.Offers -> null
        }
    }

/**
 * Destination stays editable through the Destination step, one step longer than the origin.
 */
internal val Step.destinationSetting: Setting<Location>?
    get() {
        return when (this) {
            is Step.Time -> destination
            is Step.PrebookingTime -> destination
            is Step.Origin -> destination
            is Step.Destination -> destination
            is Step.Options, is Step.Booking, is Step.Offers -> null
        }
    }

/**
 * Returns a copy of this step holding the given map viewport.
 */
internal fun Step.withMapViewport(mapViewport: MapViewport): Step {
    // The Origin and Destination branches are smart-cast onto the overloads below, which also
    // update the edited location and the zoom. Every other step only stores the viewport.
    return when (this) {
        is Step.Time -> copy(mapViewport = mapViewport)
        is Step.PrebookingTime -> copy(mapViewport = mapViewport)
        is Step.Destination -> withMapViewport(
            mapViewport = mapViewport,
        )
        is Step.Origin -> withMapViewport(
            mapViewport = mapViewport,
        )
        is Step.Options -> copy(
            mapViewport = mapViewport,
        )
        is Step.Offers -> copy(
            mapViewport = mapViewport,
        )
        is Step.Booking -> copy(mapViewport = mapViewport)
    }
}

/**
 * The zoom changes only for a CenterOnPoint viewport, and a FitBoundingBox keeps the current zoom.
 */
internal fun Step.Origin.withMapViewport(
    mapViewport: MapViewport,
): Step.Origin {
    return copy(
        origin = origin.withMapViewport(mapViewport),
        zoom = (mapViewport as? MapViewport.CenterOnPoint)?.zoom ?: zoom,
    )
}

internal fun Step.Destination.withMapViewport(
    mapViewport: MapViewport,
): Step.Destination {
    return copy(
        destination = destination.withMapViewport(mapViewport),
        zoom = (mapViewport as? MapViewport.CenterOnPoint)?.zoom ?: zoom,
    )
}

/**
 * When the viewport wins, map replaces the setting's value with the viewport's location. Otherwise
 * the same setting is returned.
 */
private fun Setting<out Location>.withMapViewport(mapViewport: MapViewport): Setting<Location> {
    return if (shouldOverwriteWith(mapViewport)) {
        map { mapViewport.toLocation() }
    } else {
        this
    }
}

/**
 * A Raw location is always replaced, and an Address is always replaced by a bounding box. A
 * centred point replaces an Address only if it is at least 1 m away; for example, an address at
 * latitude 10.0 with a centre at 10.000005 is 0.5 m away and is kept.
 */
private fun Setting<out Location>.shouldOverwriteWith(mapViewport: MapViewport): Boolean {
    return when (val location = value) {
        is Location.Address -> when (mapViewport) {
            is MapViewport.FitBoundingBox -> true
            is MapViewport.CenterOnPoint -> !location.point.isCloseTo(mapViewport.center)
        }
        is Location.Raw -> true
    }
}

// Distance in degrees, scaled to meters, compared against the threshold
private fun Point.isCloseTo(other: Point): Boolean {
    // Exact equality is checked first, then the straight-line distance in degrees is divided into
    // meters. A latitude difference of 0.00001 with the same longitude gives exactly 1 m, which is
    // not below the threshold, so the points are not close.
    return this == other || sqrt(
        (latitude - other.latitude).pow(2) +
            (longitude - other.longitude).pow(2),
    ) / DEGREES_PER_METER < CLOSENESS_THRESHOLD_METERS
}

// [BookingTime, Location?, Location?] -> [Time(Fixed), Origin?, Destination?]

internal fun Step.Booking.getBookingTime(): BookingTime? {
    // A departure time in the ride data wins as a Fixed booking time at the departure lounge.
    // Without one, the optionsData time is used, and with neither the result is null.
    val fixed = info?.rideData?.origin?.time?.let { BookingTime.Fixed(time = it, lounge = Lounge.Departure) }
    return fixed ?: optionsData?.bookingTime
}

internal fun Step.Booking.getOrigin(): Location? {
    // The ride's origin, turned into a Raw location, wins over optionsData. The null result feeds
    // the 0.0 fallbacks in previous().
    return info?.rideData?.origin?.let { it.toLocation() } ?: optionsData?.origin
}

internal fun Step.Booking.getDestination(): Location? {
    return info?.rideData?.destination?.let { it.toLocation() } ?: optionsData?.destination
}

/**
 * Returns null when there is no ride data or it has no pickup.
 */
internal fun Step.Booking.getPickup(): Location? {
    return info?.rideData?.pickup?.let { it.toLocation() }
}

internal fun Step.Booking.getDropoff(): Location? {
    return info?.rideData?.dropoff?.let { it.toLocation() }
}

/**
 * Always builds a Raw location, so any move of the map replaces a location built here.
 */
internal fun ApiLocation.toLocation(): Location {
    return Location.Raw(Point(lat, lng))
}
