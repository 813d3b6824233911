package com.dormeria.utils.datetime.impl

import com.dormeria.utils.datetime.TimeOffsetProvider
import com.dormeria.utils.datetime.TimeProvider

import io.reactivex.subjects.BehaviorSubject

import java.time.Duration
import java.time.ZonedDateTime

/**
 * A time offset provider that emits the offset between system time
 * and the latest reference time each time a reference time is set.
 */
class ContinuousTimeOffsetProvider(
    private val timeProvider: TimeProvider
) : TimeOffsetProvider {
    /**
     * Seeded with ZERO so subscribers get a value before any reference time arrives.
     */
    private val offsetSubject = BehaviorSubject.createDefault<Duration>(Duration.ZERO)
    override val timeOffset: BehaviorSubject<Duration> = offsetSubject

    override fun setReferenceTime(referenceTime: ZonedDateTime) {
        // Reference minus device time; the device time is read at the moment of the call.
        offsetSubject.onNext(Duration.between(timeProvider.now(), referenceTime.toInstant()))
    }
}
