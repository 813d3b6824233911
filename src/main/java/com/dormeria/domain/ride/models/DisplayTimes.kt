/*
 * Represents the times shown for a location: one instant, a start-to-end range, or a marker for
 * missing or invalid data.
 */
package com.dormeria.domain.ride.models

import java.time.Instant

sealed class DisplayTimes {

    data class Single(val time: Instant) : DisplayTimes()

    data class Range(
        val start: Instant,
        val end: Instant,
        val range: ClosedRange<Instant> = start..end,
    ) : DisplayTimes()

    object MissingOrFaulty : DisplayTimes()
}
