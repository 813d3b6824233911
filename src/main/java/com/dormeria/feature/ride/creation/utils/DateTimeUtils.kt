/*
 * Helpers for picking and checking booking times. Times are rounded to the picker step, and a
 * chosen time is checked against the allowed window. The "now" used here is truncated to minutes
 * and then rounded up to the step, so checks and initial values line up with the picker grid.
 */
package com.dormeria.feature.ride.creation.utils

import com.dormeria.feature.ride.creation.domain.TimePickerConfig
import com.dormeria.utils.datetime.TimeProvider
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.ceil
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf

/**
 * Keeps the receiver's time of day and copies the year, month and day of date as seen in timezone.
 * Year, then month, then day is a safe order. For example, setting Jan 31 to Feb 15 clamps to Feb
 * 28 at withMonth, then withDayOfMonth(15) gives Feb 15, without ever asking for Feb 31.
 */
internal fun Instant.setDate(date: Instant, timezone: ZoneId): Instant {
    val dateTime = date.atZone(timezone)
    return atZone(timezone)
        .withYear(dateTime.year)
        .withMonth(dateTime.monthValue)
        .withDayOfMonth(dateTime.dayOfMonth)
        .toInstant()
}

/**
 * Seconds and nanoseconds are zeroed, so 10:07:42.5 set to 14:30 becomes exactly 14:30:00.
 */
internal fun Instant.setTime(hour: Int, minute: Int, timezone: ZoneId): Instant {
    return atZone(timezone).withHour(hour).withMinute(minute).withSecond(0).withNano(0).toInstant()
}

/**
 * Returns the first error that applies, checking past first, then too early, then too late; if
 * none applies the result is Absent.
 */
internal fun ZonedDateTime.checkTime(config: TimePickerConfig, timeProvider: TimeProvider): Optional<TimeError> {
    // With ad hoc booking allowed, any time from now on is early enough; otherwise the prebooking
    // start offset is added. This uses raw now, not the stepped now.
    val earliestAllowedDate = if (config.isAdhocBookingEnabled) {
        timeProvider.now()
    } else {
        timeProvider.now() + config.prebookingOffset.start
    }
    val latestTime = config.prebookingOffset.endInclusive
    val now = timeProvider.now(config.timezone, config.step)

    return when {
        isInPastOf(now) -> optionalOf(TimeError.IN_PAST)
        this.isTooEarlyFor(earliestAllowedDate) -> optionalOf(TimeError.TOO_EARLY)
        // The latest allowed time is measured from the stepped now plus the prebooking end offset.
        this.isTooLate(now + latestTime) -> optionalOf(TimeError.TOO_LATE)
        else -> Absent
    }
}

/**
 * Range from the start offset to the end offset. Only start and endInclusive are read, as two
 * separate offsets.
 */
private val TimePickerConfig.prebookingOffset get() = prebookingOffsetStart..prebookingOffsetEnd

/**
 * Example with a 15-minute step: an initial time of 10:07:40 is truncated to 10:07 and then
 * rounded up to 10:15 in the config timezone.
 */
internal fun TimePickerConfig.getInitialTimeConverted(): Instant? = initialBookingTime.time
    .truncatedTo(ChronoUnit.MINUTES)
    ?.atZone(timezone)
    ?.adjustWithStep(step)
    ?.toInstant()

private fun ZonedDateTime.isInPastOf(otherDate: ZonedDateTime): Boolean {
    return this < otherDate
}

private fun ZonedDateTime.isTooEarlyFor(date: Instant): Boolean = toInstant() < date

private fun ZonedDateTime.isTooLate(otherDate: ZonedDateTime): Boolean = this > otherDate

/**
 * With a 5-minute step, a clock reading of 10:01:30 becomes 10:05 in the given timezone.
 */
private fun TimeProvider.now(timezone: ZoneId, step: Duration) = now()
    .truncatedTo(ChronoUnit.MINUTES)
    .atZone(timezone)
    .adjustWithStep(step)

internal fun TimeProvider.nowInstant(timezone: ZoneId, step: Duration): Instant = now(
    timezone = timezone,
    step = step,
).toInstant()

// Rounds up to the next multiple of the step.
private fun ZonedDateTime.adjustWithStep(step: Duration): ZonedDateTime {
    val epochMilli = toInstant().toEpochMilli()
    val stepSizeMillis = step.toMillis()
    // Rounding works on epoch milliseconds, not local clock time. With a 900000 ms step, 1000000
    // gives ceil(1.11) = 2, which is 1800000. A value already on the grid stays unchanged.
    val rounded = ceil(epochMilli / stepSizeMillis.toDouble()).toLong() * stepSizeMillis
    return Instant.ofEpochMilli(rounded).atZone(zone)
}
