package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints

/**
 * Keeps the passenger of a requested ride as the default for the next one.
 */
interface SaveDefaultPassengerAction {
    operator fun invoke(passenger: Passenger, bookingConstraints: BookingConstraints?)
}
