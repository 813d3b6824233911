package com.dormeria.ui.screens.bookings.list

import com.dormeria.api.models.ApiRideFilterType
import dagger.Module
import dagger.Provides

/**
 * Puts the list's ride filter into the graph; one module instance per list.
 */
@Module
class RideFilterTypeModule(
    private val rideFilterType: ApiRideFilterType,
) {
    @Provides
    fun provideRideFilterType() = rideFilterType
}
