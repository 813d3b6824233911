/*
 * Creates the search view model for ViewModelProvider, building a new component on every call.
 */
package com.dormeria.feature.ride.creation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.places.dagger.PlacesComponent

internal class SearchViewModelFactory(
    private val productId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SearchViewModel or a supertype such as ViewModel; asking for
        // DefaultSearchViewModel fails with IllegalStateException.
        check(modelClass.isAssignableFrom(SearchViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        // The KnotModule carries this factory's product id into the graph.
        val viewModel = DaggerSearchViewModelComponent.builder()
            .knotModule(KnotModule(productId))
            .baseComponent(BaseComponent.instance)
            .placesComponent(PlacesComponent.instance)
            .build()
            .viewModel()
        return modelClass.cast(viewModel)!!
    }
}
