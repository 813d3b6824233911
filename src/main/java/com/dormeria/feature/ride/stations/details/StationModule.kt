/*
 * Dagger module that exposes the station passed at construction as a dependency.
 */
package com.dormeria.feature.ride.stations.details

import com.dormeria.api.models.ApiStation
import dagger.Module
import dagger.Provides

@Module
class StationModule(
    private val station: ApiStation
) {
    @Provides
    fun provideStation() = station
}
