/*
 * Dagger module that supplies DefaultLoadStationSchedulesAction wherever
 * LoadStationSchedulesAction is injected.
 */
package com.dormeria.feature.ride.stations.schedules

import dagger.Binds
import dagger.Module

@Module
internal interface LoadStationSchedulesActionBinder {

    @Binds
    fun bind(implementation: DefaultLoadStationSchedulesAction): LoadStationSchedulesAction
}
