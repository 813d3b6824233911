/*
 * Holds everything known about one ride as a single immutable value: offer status, version,
 * timezone, route points, price, validity deadline, passengers, booking constraints and offered
 * transit solutions.
 */
package com.dormeria.feature.ride.creation.domain

import android.net.Uri
import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiOfferedSolution
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints
import java.time.Instant
import java.time.ZoneId

/**
 * Origin and destination must always be given, while pickup, dropoff, price, validity, route and
 * cancellation reason may be null.
 */
internal data class RideData(
    val offerStatus: OfferStatus,
    val rideVersion: Int,
    val timezone: ZoneId,
    val origin: ApiLocation,
    val pickup: ApiLocation?,
    val dropoff: ApiLocation?,
    val destination: ApiLocation,
    val paymentPrice: PaymentPrice?,
    val validForPassengerUntil: Instant?,
    val publicTransportUri: Uri?,
    val route: ApiRideResponse.Route?,
    val passengers: List<Passenger>,
    val bookingConstraints: BookingConstraints,
    val cancellationReasonTranslated: String?,
    val offeredSolutions: List<ApiOfferedSolution>,
)
