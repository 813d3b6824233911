/*
 * Criteria a ride rating may cover; @FallbackEnum names UNSUPPORTED as the constant to use for
 * unknown values.
 */
package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum

@FallbackEnum(name = "UNSUPPORTED")
enum class ApiRideRatingCriteria {
    RIDE_RATING,
    WAITING_TIME_RATING,
    PUNCTUALITY_RATING,
    DRIVER_RATING,
    VEHICLE_RATING,
    SERVICE_RATING,
    VEHICLE_CLEANLINESS_RATING,
    UNSUPPORTED,
}
