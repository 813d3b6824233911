/*
 * Data classes for the ride choices a product offers, each marked @JsonClass so Moshi reads it
 * through its own adapter class. @Json maps the snake_case JSON keys to camelCase properties, and
 * non-null properties must be present when parsed.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** What a product lets the passenger choose for a ride. */
@JsonClass(generateAdapter = true)
data class ApiRideOptions(
    val passengers: Passenger,
    @Json(name = "max_wheelchairs")
    val maxWheelchairs: Int,
    @Json(name = "max_walkers")
    val maxWalkers: Int,
    @Json(name = "destination_time_based_matching")
    val destinationTimeBasedMatching: Boolean,
    @Json(name = "pre_booking_threshold")
    val preBookingThreshold: PreBookingThreshold?,
) {
    /**
     * Holds the passenger flags and the allowed passenger types; all five members are required.
     */
    @JsonClass(generateAdapter = true)
    data class Passenger(
        @Json(name = "passenger_types")
        val passengerTypes: List<PassengerTypeOption>,
        val bahncard: Boolean,
        val bluebadge: Boolean,
        @Json(name = "public_transport_ticket")
        val publicTransportTicket: Boolean,
        @Json(name = "name_required_if_no_public_transport_ticket")
        val nameRequiredIfNoPublicTransportTicket: Boolean,
    )

    /**
     * Wraps one ApiPassengerType in an object of its own, read from the key "type".
     */
    @JsonClass(generateAdapter = true)
    data class PassengerTypeOption(
        val type: ApiPassengerType,
    )

    /** How far ahead a ride can be booked: from [minSeconds] to [maxSeconds] from now. */
    @JsonClass(generateAdapter = true)
    data class PreBookingThreshold(
        @Json(name = "min_seconds")
        val minSeconds: Int?,
        @Json(name = "max_seconds")
        val maxSeconds: Int?,
    )
}
