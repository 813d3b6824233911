/*
 * Passes the BookingConstraints given to its constructor into the dependency graph unchanged.
 */
package com.dormeria.lib.passenger.options.existingride

import com.dormeria.domain.ride.models.creation.BookingConstraints
import dagger.Module
import dagger.Provides

@Module
class BookingConstraintsModule(private val constraints: BookingConstraints) {
    @Provides
    fun provideBookingConstraints(): BookingConstraints = constraints
}
