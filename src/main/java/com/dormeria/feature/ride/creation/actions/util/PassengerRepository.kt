package com.dormeria.feature.ride.creation.actions.util

import com.dormeria.domain.ride.models.Passenger

/**
 * Remembers the passenger of the last requested ride as the default for the next one.
 */
interface PassengerRepository {
    fun get(): Passenger?

    fun set(passenger: Passenger)
}
