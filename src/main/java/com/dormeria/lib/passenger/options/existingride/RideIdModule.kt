/*
 * Puts the ride id given at construction into the graph as a plain String.
 */
package com.dormeria.lib.passenger.options.existingride

import dagger.Module
import dagger.Provides

@Module
class RideIdModule(private val rideId: String) {
    @Provides
    fun provideRideId(): String = rideId
}
