package com.dormeria.feature.ride.creation.utils

/**
 * Reasons a chosen time is rejected.
 */
enum class TimeError {
    /**
     * The given time is too early.
     */
    TOO_EARLY,
    /**
     * The given time is too late.
     */
    TOO_LATE,

    /**
     * The given time is in the past.
     */
    IN_PAST,
}
