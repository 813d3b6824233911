/*
 * Supplies the current time straight from the device clock and its default zone, with no reference
 * offset applied.
 */
package com.dormeria.utils.datetime

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DefaultTimeProvider : TimeProvider {
    override fun now(): Instant {
        return Instant.now()
    }

    override fun nowLocal(): LocalDateTime {
        return LocalDateTime.now()
    }

    override val deviceTimezone: ZoneId
        get() = ZoneId.systemDefault()
}
