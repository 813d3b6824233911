/*
 * Holds, as one immutable value, the inputs for a ride booking: its time, both endpoints with
 * their areas, chosen options, limits and map zoom.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiArea
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.BookingConstraints

internal data class OptionsData(
    val bookingTime: BookingTime,
    val origin: Location.Address,
    val destination: Location.Address,
    val options: BookingOptions,
    val constraints: BookingConstraints,
    val originArea: ApiArea,
    val destinationArea: ApiArea,
    val locationZoom: Float,
)
