/*
 * Returns a fixed booking time only when it was set for the given lounge; depart-now, or a fixed
 * time for another lounge, gives null.
 */
package com.dormeria.feature.ride.creation.utils

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import java.time.Instant

internal fun BookingTime.timeIfLoungeIs(lounge: Lounge): Instant? =
    when (this) {
        BookingTime.DepartNow -> null
        is BookingTime.Fixed -> time.takeIf { this.lounge == lounge }
    }
