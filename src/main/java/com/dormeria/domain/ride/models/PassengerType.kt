/*
 * Passenger categories; ordinals follow the declared order adult, child, infant.
 */
package com.dormeria.domain.ride.models

enum class PassengerType {
    ADULT,
    CHILD,
    INFANT,
}
