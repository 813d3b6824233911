/*
 * Shifts both ends of an instant range by the same number of minutes; negative values move it
 * earlier, and zero returns the same range object.
 */
@file:JvmName("TimeRangeFormatterKt")

package com.dormeria.ui.formatters.time

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.ranges.ClosedRange

fun ClosedRange<Instant>.plusMinutes(minutes: Int): ClosedRange<Instant> {
    return if (minutes != 0) {
        start.plus(minutes.toLong(), ChronoUnit.MINUTES)..
            endInclusive.plus(minutes.toLong(), ChronoUnit.MINUTES)
    } else {
        this
    }
}
