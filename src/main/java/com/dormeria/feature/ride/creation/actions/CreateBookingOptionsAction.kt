package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.feature.ride.creation.domain.BookingOptions

/**
 * The options a new ride starts with once its places are verified.
 */
internal interface CreateBookingOptionsAction {
    suspend operator fun invoke(constraints: BookingConstraints?): BookingOptions
}
