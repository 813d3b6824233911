/*
 * Defines the ride inquiry contract and the mappings around it. A request carries the time only,
 * the time plus an origin, or the time plus origin and destination, and the extension properties
 * read those addresses uniformly. A response maps either to Valid, with an area and optional
 * booking constraints, or to Invalid, with the next availability. Both keep only the first
 * assistance entry. createLocation builds a request location from an address that may be absent.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiArea
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideInquiryRequest
import com.dormeria.api.models.ApiRideInquiryResponse
import com.dormeria.api.models.ApiRideOptions
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.domain.ride.models.toPassengerType
import com.dormeria.feature.ride.creation.domain.Assistance
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.textref.TextRef
import io.reactivex.Single
import java.time.Instant

internal interface InquireRideAction {
    operator fun invoke(product: ApiProduct, request: Request): Single<Result>

    sealed class Result {
        data class Valid(
            val area: ApiArea,
            val constraints: BookingConstraints?,
            val assistance: Assistance?,
        ) : Result()

        data class Invalid(
            val nextAvailability: Instant?,
            val assistance: Assistance?,
        ) : Result()

        data class UnknownError(val message: TextRef?) : Result()

        object ConnectivityError : Result()
    }

    sealed class Request {
        abstract val bookingTime: BookingTime

        data class Time(override val bookingTime: BookingTime) : Request()

        data class Origin(
            override val bookingTime: BookingTime,
            val origin: Location.Address,
        ) : Request()

        data class Destination(
            override val bookingTime: BookingTime,
            val origin: Location.Address,
            val destination: Location.Address,
        ) : Request()
    }
}

/**
 * Time requests carry no origin, so this is null for them; Origin and Destination requests both
 * return their origin.
 */
internal val InquireRideAction.Request.origin: Location.Address?
    get() = when (this) {
        is InquireRideAction.Request.Time -> null
        is InquireRideAction.Request.Origin -> origin
        is InquireRideAction.Request.Destination -> origin
    }

/**
 * Only Destination requests have a destination; every other request type yields null.
 */
internal val InquireRideAction.Request.destination: Location.Address?
    get() = when (this) {
        is InquireRideAction.Request.Time -> null
        is InquireRideAction.Request.Origin -> null
        is InquireRideAction.Request.Destination -> destination
    }

internal fun ApiRideInquiryResponse.toAvailable(
    product: ApiProduct,
): InquireRideAction.Result.Valid {
    val constraints = constraints
    // A response without an area makes this throw IllegalArgumentException instead of producing
    // Valid.
    val area = requireNotNull(constraints.area) { "area missing from response: $constraints" }

    // An empty assistance list gives null; any entries after the first are ignored.
    val assistance = assistances.firstOrNull()?.toAssistance()
    return InquireRideAction.Result.Valid(
        area = area,
        constraints = constraints.run {
            createConstraints(
                product,
                maxPassengers,
                maxWheelchairs,
                maxWalkers,
                maxStorageSpaces,
            )
        },
        assistance = assistance,
    )
}

private fun createConstraints(
    product: ApiProduct,
    maxPassengers: Int?,
    maxWheelchairs: Int?,
    maxWalkers: Int?,
    maxStorageSpaces: Int?,
): BookingConstraints? = if (
    maxPassengers == null ||
    maxWheelchairs == null ||
    maxWalkers == null ||
    maxStorageSpaces == null
) {
    null
} else {
    // Capacity limits come from the response, while supported passenger types and ticket and card
    // flags come from the product's ride options.
    product.rideOptions.passengers.run {
        BookingConstraints(
            supportedPassengerTypes = getSupportedTypes(this),
            maxPassengers = maxPassengers,
            maxWheelchairs = maxWheelchairs,
            maxWalkers = maxWalkers,
            maxStorageSpaces = maxStorageSpaces,
            bahncardSupported = bahncard,
            bluebadgeSupported = bluebadge,
            publicTransportTicketSupported = publicTransportTicket,
            userShouldEnterNameIfNoPublicTransportTicket = nameRequiredIfNoPublicTransportTicket,
        )
    }
}

private fun getSupportedTypes(passenger: ApiRideOptions.Passenger): List<PassengerType> =
    passenger.passengerTypes.mapNotNull { it.type.toPassengerType() }

internal fun ApiRideInquiryResponse.toInvalid(): InquireRideAction.Result.Invalid {
    val assistance = assistances.firstOrNull()?.toAssistance()

    return InquireRideAction.Result.Invalid(
        nextAvailability = availability.nextAvailability,
        assistance = assistance,
    )
}

private fun ApiRideInquiryResponse.Assistance.toAssistance() =
    Assistance(title, text, href)

/**
 * A null address yields a location with only the time set; streetNumber is always null whatever
 * the address holds.
 */
internal fun createLocation(address: Location.Address?, instant: Instant) = ApiRideInquiryRequest.Location(
    lat = address?.point?.latitude,
    lng = address?.point?.longitude,
    locationName = address?.locationName,
    streetName = address?.streetName,
    streetNumber = null,
    postalCode = address?.postalCode,
    city = address?.city,
    country = address?.country,
    county = address?.county,
    stationId = address?.stationId,
    time = instant,
)
