/*
 * Bundles the passengers with the booking constraints that apply when editing them.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints

data class EditPassengersArguments(
    val passengers: List<Passenger>,
    val constraints: BookingConstraints,
)
