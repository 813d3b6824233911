/*
 * Turns a booking time into display text. DepartNow maps to the "now" string resource. A fixed
 * time combines a depart or arrive prefix with its day and time, formatted in the given zone and
 * joined by a space through "%s %s".
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import java.time.ZoneId
import javax.inject.Inject

class DefaultFormatBookingTimeAction @Inject constructor(
    private val timeFormatter: TimeFormatter,
) : FormatBookingTimeAction {

    override fun invoke(bookingTime: BookingTime, timeZone: ZoneId): TextRef {
        return when (bookingTime) {
            BookingTime.DepartNow -> TextRef.stringRes(R.string.time_now)
            is BookingTime.Fixed -> {
                // The when statement is exhaustive over Lounge, so adding a new lounge value will
                // not compile until a prefix is chosen for it.
                val prefix = when (bookingTime.lounge) {
                    Lounge.Departure -> R.string.ride_options_depart_at
                    Lounge.Arrival -> R.string.ride_options_arrive_by
                }
                TextRef.string(
                    "%s %s",
                    TextRef.stringRes(prefix),
                    timeFormatter.format(bookingTime.time, timeZone, TimeFormatter.Style.DAY_TIME),
                )
            }
        }
    }
}
