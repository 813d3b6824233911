/*
 * Builds the time picker configuration for a prebookable product. It takes the start and end
 * offsets from the product's threshold, then chooses an initial booking time through either the ad
 * hoc path or the pre-booking path. Both paths keep the previous fixed booking time only if it is
 * still valid, and otherwise fall back to a new departure time. The clock is read through
 * TimeProvider on every call, so each result depends on the moment it is made.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.domain.TimePickerConfig
import com.dormeria.utils.datetime.TimeProvider
import dagger.Reusable
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

@Reusable
class DefaultConfigureTimePickerAction @Inject constructor(
    private val timeProvider: TimeProvider,
) : ConfigureTimePickerAction {

    override fun invoke(
        product: ApiProduct,
        previousBookingTime: BookingTime?,
    ): TimePickerConfig {
        // Non-prebookable products throw here, and the offset helpers throw when threshold bounds
        // are missing.
        require(product.prebookable) { "Cannot create time picker configuration. Product is not prebookable: ${product.id}" }

        // Despite the names, both values are Durations, not minute counts.
        val minimumBookingMinutes = calculatePrebookingStartOffset(product)
        val maximumBookingMinutes = calculatePrebookingEndOffset(product)

        val supportsArrivalTime = product.rideOptions.destinationTimeBasedMatching
        // For ad hoc products, the initial time ignores the threshold and only adds the safety
        // padding to now, but the offsets still go into the config.
        val initialBookingTime = if (product.adHocBookable) {
            createInitialAdhocBookingTime(previousBookingTime, supportsArrivalTime)
        } else {
            createInitialBookingTime(
                minimumBookingMinutes,
                maximumBookingMinutes,
                previousBookingTime,
                supportsArrivalTime,
            )
        }

        return TimePickerConfig(
            initialBookingTime = initialBookingTime,
            timezone = product.timezone,
            isAdhocBookingEnabled = product.adHocBookable,
            isArrivalBasedMatchingEnabled = product.rideOptions.destinationTimeBasedMatching,
            prebookingOffsetStart = minimumBookingMinutes,
            prebookingOffsetEnd = maximumBookingMinutes,
            step = TIME_PICKER_STEP,
        )
    }

    // Keeps the previous time only if it is later than the minimum and its lounge is supported
    private fun BookingTime?.toValidInitialBookingTimeOrNull(
        minimumBookingTime: Instant,
        supportsArrivalTime: Boolean,
    ): BookingTime.Fixed? {
        return when (this) {
            is BookingTime.Fixed -> {
                // The comparison is strict, so a time equal to the minimum is dropped. DepartNow
                // and null reach the else branch.
                if (time > minimumBookingTime && lounge.isValid(supportsArrivalTime)) this else null
            }
            else -> null
        }
    }

    private fun Lounge.isValid(
        supportsArrivalTime: Boolean,
    ): Boolean {
        return when (this) {
            Lounge.Departure -> true
            // Arrival times are kept only when the product supports destination-time-based
            // matching.
            Lounge.Arrival -> supportsArrivalTime
        }
    }

    private fun createInitialBookingTime(
        minimumBookingOffset: Duration,
        maximumBookingOffset: Duration,
        previousBookingTime: BookingTime?,
        supportsArrivalTime: Boolean,
    ): BookingTime.Fixed {
        // Both bounds use this single reading of the clock.
        val now = timeProvider.now()
        val minimumBookingTime = now + minimumBookingOffset
        val maximumBookingTime = now + maximumBookingOffset

        // Example: now 12:00 with offsets of 35 min and 2 h gives 12:35. If the end offset is
        // smaller than the start, the range is empty and coerceIn throws IllegalArgumentException.
        val bookingTimeInRange = now.coerceIn(minimumBookingTime..maximumBookingTime)

        val resetPrevious = previousBookingTime.toValidInitialBookingTimeOrNull(
            minimumBookingTime,
            supportsArrivalTime,
        )

        // A new time always uses the departure lounge.
        return resetPrevious ?: BookingTime.Fixed(bookingTimeInRange, Lounge.Departure)
    }

    private fun createInitialAdhocBookingTime(
        previousBookingTime: BookingTime?,
        supportsArrivalTime: Boolean,
    ): BookingTime.Fixed {
        // Example: now 12:00 gives 12:05, which is both the validity cutoff and the fallback time.
        val minimumBookingTime = timeProvider.now() + OFFSET_START_SAFETY_PADDING

        val resetPrevious =
            previousBookingTime.toValidInitialBookingTimeOrNull(minimumBookingTime, supportsArrivalTime)
        return resetPrevious ?: BookingTime.Fixed(minimumBookingTime, Lounge.Departure)
    }
}
