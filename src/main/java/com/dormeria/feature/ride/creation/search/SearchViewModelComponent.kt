/*
 * Builds the search view model from the base and places components, together with the knot and
 * favorites modules.
 */
package com.dormeria.feature.ride.creation.search

import com.dormeria.BaseComponent
import com.dormeria.lib.places.dagger.PlacesComponent
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        PlacesComponent::class,
    ],
    modules = [
        KnotModule::class,
        FavoritesRepositoryModule::class,
    ],
)
internal interface SearchViewModelComponent {
    fun viewModel(): SearchViewModel
}
