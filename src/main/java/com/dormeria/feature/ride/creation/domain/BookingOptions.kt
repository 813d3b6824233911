package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiBookingOptions
import com.dormeria.domain.ride.models.Passenger

/**
 * The passengers of the ride and the extra space booked for it, null for none.
 */
data class BookingOptions(
    val passengers: List<Passenger>,
    val extraSpace: ApiBookingOptions.ExtraPlace?,
)
