/*
 * Formats a range as two TIME-style strings joined by an en dash, e.g. "12:00–13:30"; dates are
 * not shown, so a range crossing midnight shows only clock times.
 */
package com.dormeria.ui.formatters.time

import java.time.Instant
import java.time.ZoneId
import kotlin.ranges.ClosedRange

internal class DefaultTimeRangeFormatter(
    private val timeFormatter: TimeFormatter,
) : TimeRangeFormatter {
    override fun format(timeFrame: ClosedRange<Instant>, zoneId: ZoneId): CharSequence {
        return buildString {
            append(timeFormatter.format(timeFrame.start, zoneId, TimeFormatter.Style.TIME))
            append("–")
            append(timeFormatter.format(timeFrame.endInclusive, zoneId, TimeFormatter.Style.TIME))
        }
    }
}
