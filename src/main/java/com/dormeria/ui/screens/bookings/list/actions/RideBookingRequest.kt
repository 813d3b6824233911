package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.Lounge
import java.time.Instant

/**
 * What ride creation is started with when a past ride is booked again; a null bookingTime means
 * as soon as possible.
 */
data class RideBookingRequest(
    val origin: ApiLocation,
    val destination: ApiLocation,
    val product: ApiProduct,
    val bookingTime: Instant?,
    val lounge: Lounge,
)
