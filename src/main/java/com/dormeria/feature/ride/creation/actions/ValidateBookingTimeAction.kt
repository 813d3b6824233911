/*
 * Declares booking-time validation that returns Ok or one of five specific errors, and derives a
 * product's allowed prebooking window from its ride options.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import java.time.Duration
import kotlin.ranges.ClosedRange

internal val ApiProduct.prebookingOffsets: ClosedRange<Duration>?
    get() {
        val preBookingThreshold = rideOptions.preBookingThreshold
        val offsetMinSeconds = preBookingThreshold?.minSeconds
        val offsetMaxSeconds = preBookingThreshold?.maxSeconds

        // The window is null unless the product is prebookable and both threshold bounds are
        // present.
        return if (prebookable && offsetMinSeconds != null && offsetMaxSeconds != null) {
            // Only the lower bound gets OFFSET_START_SAFETY_PADDING; for example, min 600 and max
            // 86400 seconds give a range from 600 seconds plus the padding up to 86400 seconds.
            Duration.ofSeconds(offsetMinSeconds.toLong()).plus(OFFSET_START_SAFETY_PADDING) ..
                Duration.ofSeconds(offsetMaxSeconds.toLong())
        } else {
            null
        }
    }

/**
 * Checks a booking time against what the product allows.
 */
internal interface ValidateBookingTimeAction {
    operator fun invoke(bookingTime: BookingTime, product: ApiProduct): Result

    sealed class Result {
        object Ok : Result()

        sealed class Error : Result() {
            object AdHocNotPossible : Error()

            object PrebookingNotPossible : Error()

            object InPast : Error()

            object TooEarly : Error()

            object TooLate : Error()
        }
    }
}
