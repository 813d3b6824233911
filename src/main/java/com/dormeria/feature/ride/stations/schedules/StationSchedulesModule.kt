/*
 * Hands the ride id and schedules URL to the graph as Strings, told apart by the RideId and
 * SchedulesUrl qualifiers.
 */
package com.dormeria.feature.ride.stations.schedules

import dagger.Module
import dagger.Provides

@Module
internal class StationSchedulesModule(
    private val rideId: String,
    private val schedulesUrl: String,
) {

    @Provides
    @RideId
    fun provideRideId(): String = rideId

    @Provides
    @SchedulesUrl
    fun provideSchedulesUrl(): String = schedulesUrl
}
