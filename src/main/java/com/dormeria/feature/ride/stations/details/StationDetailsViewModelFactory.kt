/*
 * Builds a fresh Dagger component on every create call, seeded with BaseComponent.instance and the
 * given station; modelClass is ignored, so the result is cast unchecked.
 */
package com.dormeria.feature.ride.stations.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.api.models.ApiStation

class StationDetailsViewModelFactory(
    private val station: ApiStation
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerStationDetailsViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .stationModule(StationModule(station))
            .build()
            .viewModel() as T
    }

}
