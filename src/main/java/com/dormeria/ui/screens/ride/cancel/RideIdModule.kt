/*
 * Gives the ride id to the graph: any String injected there is this id.
 */
package com.dormeria.ui.screens.ride.cancel

import dagger.Module
import dagger.Provides

@Module
internal class RideIdModule(private val rideId: String) {
    @Provides
    fun provideRideId(): String = rideId
}
