/*
 * Turns a ride response and its product into the RideData domain model. Status, price and
 * passengers come from the response. Timezone and booking constraints come from the product, and
 * the constraints are combined with the capacity of the response's vehicle. The price getter and
 * the constraints builder are also used on their own.
 */
@file:JvmName("BookingExtensionsKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideOptions
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.models.ApiVehicle
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.domain.ride.models.toPassenger
import com.dormeria.domain.ride.models.toPassengerType
import com.dormeria.feature.ride.creation.domain.PaymentPrice
import com.dormeria.feature.ride.creation.domain.RideData
import com.dormeria.feature.ride.creation.domain.rideStatus

/**
 * Only timezone and rideOptions are read from product; every other field comes from this response.
 */
internal fun ApiRideResponse.getRideData(product: ApiProduct): RideData {
    val rideStatus = this.rideStatus
    val paymentPrice = this.paymentPrice
    val passengers = passengers.map { it.toPassenger() }
    val bookingConstraints =
        product.rideOptions.getBookingConstraints(vehicle = vehicle)

    return RideData(
        offerStatus = rideStatus,
        rideVersion = version,
        timezone = product.timezone,
        origin = origin,
        pickup = pickup,
        dropoff = dropoff,
        destination = destination,
        paymentPrice = paymentPrice,
        validForPassengerUntil = validForPassengerUntil,
        publicTransportUri = publicTransportUri,
        route = route,
        passengers = passengers,
        bookingConstraints = bookingConstraints,
        cancellationReasonTranslated = cancellationReasonTranslated,
        offeredSolutions = offeredSolutions
    )
}

internal val ApiRideResponse.paymentPrice: PaymentPrice?
    get() {
        // A null fare gives a null price rather than NoCharge.
        return fare?.let {
            when {
                // Order matters: the custom message wins first. A zero booking price then means
                // NoCharge, even when a finalPrice is set.
                it.showCustomMessage -> PaymentPrice.CustomMessage
                it.bookingPrice.amount == 0 -> PaymentPrice.NoCharge
                else -> PaymentPrice.Charge(
                    it.finalPrice?.amount ?: it.bookingPrice.amount,
                    it.bookingPriceType,
                    it.finalPrice?.currency ?: it.bookingPrice.currency
                )
            }
        }
    }

fun ApiRideOptions.getBookingConstraints(
    vehicle: ApiVehicle?
): BookingConstraints {
    val passengerTypes = passengers.supportedTypes
    val bahncardEnabled = passengers.bahncard
    val bluebadgeEnabled = passengers.bluebadge
    val publicTransportTicketEnabled = passengers.publicTransportTicket
    // Without a vehicle, seats and storage spaces are 0, while the wheelchair and walker limits
    // still come from the options.
    val maxSeats = vehicle?.seats ?: 0
    val maxWheelchairs = maxWheelchairs
    val maxWalkers = maxWalkers
    val maxStorageSpaces = vehicle?.storageSpaces ?: 0
    val nameRequiredIfNoPublicTransportTicket =
        passengers.nameRequiredIfNoPublicTransportTicket

    // The arguments are positional, so their order must match the BookingConstraints constructor's
    // parameter order.
    return BookingConstraints(
        passengerTypes,
        maxSeats,
        maxWheelchairs,
        maxWalkers,
        maxStorageSpaces,
        bahncardEnabled,
        bluebadgeEnabled,
        publicTransportTicketEnabled,
        nameRequiredIfNoPublicTransportTicket
    )
}

val ApiRideOptions.Passenger.supportedTypes: List<PassengerType>
    get() = passengerTypes.mapNotNull { apiPassengerType -> apiPassengerType.type.toPassengerType() }
