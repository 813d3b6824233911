/*
 * Holds everything known about one ride as a single immutable value: its identity and version,
 * places, payment, vehicle, route, riders and ticket. Being a data class, two snapshots with equal
 * fields compare equal, and copy() makes a changed snapshot without altering the original.
 */
package com.dormeria.ui.screens.ride.status.model

import android.net.Uri
import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.domain.ride.models.creation.BookingConstraints
import java.time.Instant
import java.time.ZoneId

/**
 * Nullable fields may be missing for a given ride; origin, destination, timezone, passengers and
 * bookingConstraints can never be null.
 */
data class RideData(
    val rideId: String,
    val rideVersion: Int,
    val timezone: ZoneId,
    val origin: ApiLocation,
    val pickup: ApiLocation?,
    val dropoff: ApiLocation?,
    val destination: ApiLocation,
    val verificationCode: String?,
    val paymentPrice: PaymentPrice?,
    val paymentMethod: PaymentMethod?,
    val validForPassengerUntil: Instant?,
    val publicTransportUri: Uri?,
    val vehicleData: VehicleData?,
    val route: ApiRideResponse.Route?,
    val passengers: List<Passenger>,
    val bookingConstraints: BookingConstraints,
    val ticketData: TicketData?,
    val supportsUpdatingPassengers: Boolean,
    val cancellationReasonTranslated: String?
)
