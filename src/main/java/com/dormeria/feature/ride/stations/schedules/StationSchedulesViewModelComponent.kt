/*
 * Dagger graph for the schedules view model, built on the shared base, product and ride-actions
 * components, plus modules binding the load action, the view model implementation, and the ride id
 * and URL.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.BaseComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.lib.product.ProductComponent
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        ProductComponent::class,
        RideActionsComponent::class,
    ],
    modules = [
        LoadStationSchedulesActionBinder::class,
        StationSchedulesViewModelBinder::class,
        StationSchedulesModule::class,
    ],
)
internal interface StationSchedulesViewModelComponent {
    fun viewModel(): StationSchedulesViewModel
}
