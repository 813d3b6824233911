/*
 * Holds booking-time picker settings: an initial fixed time, timezone, prebooking offset window,
 * step duration, and flags for arrival-based matching and ad hoc booking.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.ride.models.BookingTime
import java.time.Duration
import java.time.ZoneId

data class TimePickerConfig(
    val initialBookingTime: BookingTime.Fixed,
    val timezone: ZoneId,
    val isArrivalBasedMatchingEnabled: Boolean,
    val prebookingOffsetStart: Duration,
    val prebookingOffsetEnd: Duration,
    val isAdhocBookingEnabled: Boolean,
    val step: Duration,
)
