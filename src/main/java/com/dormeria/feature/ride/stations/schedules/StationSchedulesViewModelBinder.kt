/*
 * Makes DefaultStationSchedulesViewModel the object Dagger returns wherever
 * StationSchedulesViewModel is requested.
 */
package com.dormeria.feature.ride.stations.schedules

import dagger.Binds
import dagger.Module

@Module
internal interface StationSchedulesViewModelBinder {

    @Binds
    fun bind(implementation: DefaultStationSchedulesViewModel): StationSchedulesViewModel
}
