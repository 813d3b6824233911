/*
 * Creates the schedules view model by building a new StationSchedulesViewModelComponent on each
 * call and passing the ride id and URL in through StationSchedulesModule.
 */
package com.dormeria.feature.ride.stations.schedules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.lib.product.ProductComponent

@Suppress("Unused") // is used in the fragment delegate on runtime
internal class StationSchedulesViewModelFactory(
    private val rideId: String,
    private val schedulesUrl: String,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, and the result is always the component's
     * StationSchedulesViewModel cast to T. The cast holds only when the caller asks for that type
     * or a supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerStationSchedulesViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .productComponent(ProductComponent.instance)
            .rideActionsComponent(RideActionsComponent.instance)
            .stationSchedulesModule(StationSchedulesModule(rideId, schedulesUrl))
            .build().viewModel() as T
    }
}
