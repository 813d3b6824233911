/*
 * Turns a booking time into display text for a given time zone.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.textref.TextRef
import java.time.ZoneId

internal interface FormatBookingTimeAction {
    operator fun invoke(bookingTime: BookingTime, zoneId: ZoneId): TextRef
}
