package com.dormeria.utils.datetime

import io.reactivex.Observable

import java.time.Duration
import java.time.ZonedDateTime

/**
 * A provider that offers the time difference between system time and reference time,
 * e.g. the server time.
 *
 * This can be used e.g. to compensate wrong system times
 * by applying the offset to the system time.
 */
interface TimeOffsetProvider {
    /**
     * Each call replaces the previous offset rather than averaging it with earlier ones.
     */
    fun setReferenceTime(referenceTime: ZonedDateTime)

    /**
     * The difference between the current system time
     * and a reference time provided by a trusted source like
     * a server time, gps time, etc.
     *
     * I.e. applying the offset to System.currentTimeMillis()
     * should be a reliable time source.
     *
     * This stream guarantees to always emit a value on subscription, i.e.
     * before any reference time has been provided through [setReferenceTime],
     * the value [Duration.ZERO] will be emitted.
     */
    val timeOffset: Observable<Duration>
}
