package com.dormeria.domain.ride.models

/**
 * Whether a booking time is when the ride departs or when it arrives.
 */
enum class Lounge {
    Departure,
    Arrival,
}
