/*
 * Declares how a time picker configuration is built from a product and an earlier booking time,
 * and how the product's pre-booking threshold becomes start and end offsets from the current time.
 * Both offset helpers throw IllegalArgumentException when the threshold, or the bound they need,
 * is null.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.feature.ride.creation.domain.TimePickerConfig
import java.time.Duration

fun interface ConfigureTimePickerAction {
    operator fun invoke(
        product: ApiProduct,
        previousBookingTime: BookingTime?,
    ): TimePickerConfig
}

/**
 * The default implementation passes this to TimePickerConfig as its step.
 */
val TIME_PICKER_STEP = Duration.ofMinutes(5)

// Added to the minimum threshold so the initial time is not already outdated when booking
val OFFSET_START_SAFETY_PADDING: Duration = Duration.ofMinutes(5)

/**
 * Example: minSeconds 1800 gives 30 minutes plus 5 minutes of padding, so 35 minutes.
 */
internal fun calculatePrebookingStartOffset(product: ApiProduct): Duration {
    val minThresholdSeconds = requireNotNull(product.rideOptions.preBookingThreshold?.minSeconds) {
        "Cannot calculate pre booking offset. preBookingThreshold is null"
    }
    val padding = OFFSET_START_SAFETY_PADDING
    return Duration.ofSeconds(minThresholdSeconds.toLong()) + padding
}

/**
 * The end offset gets no padding: maxSeconds 7200 gives exactly 2 hours.
 */
internal fun calculatePrebookingEndOffset(product: ApiProduct): Duration {
    val maxThresholdSeconds = requireNotNull(product.rideOptions.preBookingThreshold?.maxSeconds) {
        "Cannot calculate pre booking offset. preBookingThreshold is null"
    }
    return Duration.ofSeconds(maxThresholdSeconds.toLong())
}
