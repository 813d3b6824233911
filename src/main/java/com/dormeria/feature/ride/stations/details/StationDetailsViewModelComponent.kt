/*
 * Dagger component that builds the view model from BaseComponent's dependencies plus the station
 * supplied by StationModule.
 */
package com.dormeria.feature.ride.stations.details

import com.dormeria.BaseComponent
import dagger.Component

@Component(
    dependencies = [BaseComponent::class],
    modules = [
        StationDetailsViewModelBinder::class,
        StationModule::class
    ]
)
interface StationDetailsViewModelComponent {
    fun viewModel(): StationDetailsViewModel
}
