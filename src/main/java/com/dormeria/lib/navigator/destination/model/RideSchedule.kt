/*
 * Holds a scheduled ride's time and lounge as a Serializable value, with equality and copying
 * supplied by the data class.
 */
package com.dormeria.lib.navigator.destination.model

import com.dormeria.domain.ride.models.Lounge
import java.io.Serializable
import java.time.Instant

@Deprecated(
    "This should be replaced by a variant of " +
        "com.dormeria.domain.ride.models.BookingTime. " +
        "RideSchedule? is roughly equivalent to BookingTime.DepartNow"
)
data class RideSchedule(
    val time: Instant,
    val lounge: Lounge
) : Serializable
