package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import java.time.Duration
import kotlin.ranges.ClosedRange

/**
 * Null unless the product is prebookable and both threshold bounds are set.
 */
internal val ApiProduct.prebookingOffsets: ClosedRange<Duration>?
    get() {
        val preBookingThreshold = rideOptions.preBookingThreshold
        val offsetMinSeconds = preBookingThreshold?.minSeconds
        val offsetMaxSeconds = preBookingThreshold?.maxSeconds

        return if (prebookable && offsetMinSeconds != null && offsetMaxSeconds != null) {
            // Only the lower bound gets OFFSET_START_SAFETY_PADDING. For example, minSeconds 600
            // gives 10 minutes plus the padding.
            Duration.ofSeconds(offsetMinSeconds.toLong()).plus(OFFSET_START_SAFETY_PADDING) ..
                Duration.ofSeconds(offsetMaxSeconds.toLong())
        } else {
            null
        }
    }
