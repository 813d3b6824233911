package com.dormeria.utils.datetime

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Provides the current system time.
 *
 * This construct can be used to provide time that is factored
 * by a reference time, e.g. server time.
 */
interface TimeProvider {
    /** Returns the current time as an instant */
    fun now(): Instant

    /** Returns the current time in the current system timezone as local date time */
    fun nowLocal(): LocalDateTime

    /**
     * Returns the timezone that is set in the current system.
     */
    val deviceTimezone: ZoneId
}
